/*
 * One series as getLastAddedSeries reads it from a streams row, with every field a nullable string
 * and lastModified taken from the row's added column.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

class SeriesDBModel {
    var seriesId: String? = null
    var num: String? = null
    var name: String? = null
    var cover: String? = null
    var plot: String? = null
    var cast: String? = null
    var director: String? = null
    var genre: String? = null
    var releaseDate: String? = null
    var lastModified: String? = null
    var rating: String? = null
    var categoryId: String? = null
}
