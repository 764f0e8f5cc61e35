package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class GetSeriesStreamCallback {
    @a_2
    @c_2("num")
    var num: String? = null

    @a_2
    @c_2("name")
    var name: String? = null

    @a_2
    @c_2("series_id")
    var seriesId: String? = null

    @a_2
    @c_2("cover")
    var cover: String? = null

    @a_2
    @c_2("plot")
    var plot: String? = null

    @a_2
    @c_2("cast")
    var cast: String? = null

    @a_2
    @c_2("director")
    var director: String? = null

    @a_2
    @c_2("genre")
    var genre: String? = null

    @a_2
    @c_2("releaseDate")
    var releaseDate: String? = null

    @a_2
    @c_2("last_modified")
    var lastModified: String? = null

    @a_2
    @c_2("rating")
    var rating: String? = null

    @a_2
    @c_2("category_id")
    var categoryId: String? = null
}
