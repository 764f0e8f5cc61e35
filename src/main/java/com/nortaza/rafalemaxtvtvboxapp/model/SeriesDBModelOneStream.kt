/*
 * One token-API series read from a streams row, where id comes from stream_id and cover from
 * stream_icon.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

class SeriesDBModelOneStream {
    var id: String? = null
    var name: String? = null
    var categoryId: String? = null
    var cover: String? = null
    var plot: String? = null
    var rating: String? = null
    var added: String? = null
    var tmdbId: String? = null
}
