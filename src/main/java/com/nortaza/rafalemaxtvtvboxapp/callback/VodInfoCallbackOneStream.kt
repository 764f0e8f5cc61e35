/*
 * Gson model of one movie from the token-based API. Its details sit under content, not info as in
 * VodInfoCallback, and every field may be null.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The token-based playlist API's answer for one movie: the movie under "content".
 */
class VodInfoCallbackOneStream {
    @Expose
    @SerializedName("content")
    var content: Content? = null

    inner class Content {
        @Expose
        @SerializedName("name")
        var name: String? = null

        /**
         * Holds what VodInfoCallback reads from movie_image.
         */
        @Expose
        @SerializedName("poster")
        var poster: String? = null

        @Expose
        @SerializedName("plot")
        var plot: String? = null

        @Expose
        @SerializedName("genre")
        var genre: String? = null

        @Expose
        @SerializedName("duration")
        var duration: String? = null

        @Expose
        @SerializedName("rating")
        var rating: String? = null

        /**
         * Uses the same tmdb_id key as VodInfoCallback.
         */
        @Expose
        @SerializedName("tmdb_id")
        var tmdbId: String? = null
    }
}
