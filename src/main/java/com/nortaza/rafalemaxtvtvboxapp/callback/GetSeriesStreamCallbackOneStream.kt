/*
 * Gson model of the token-based API's series list; a missing content key leaves the list null.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The token-based playlist API's answer: the list under "content".
 */
class GetSeriesStreamCallbackOneStream {
    @Expose
    @SerializedName("content")
    var content: ArrayList<Content>? = null

    inner class Content {
        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("category_id")
        var categoryId: String? = null

        @Expose
        @SerializedName("cover")
        var cover: String? = null

        @Expose
        @SerializedName("plot")
        var plot: String? = null

        @Expose
        @SerializedName("rating")
        var rating: String? = null

        /**
         * added and tmdb_id have no counterpart in GetSeriesStreamCallback, which carries cast,
         * director, genre and dates instead.
         */
        @Expose
        @SerializedName("added")
        var added: String? = null

        @Expose
        @SerializedName("tmdb_id")
        var tmdbId: String? = null
    }
}
