/*
 * Gson model of one movie's details from get_vod_info. info is null when the answer lacks that
 * key, and every field is a nullable string.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The playlist server's answer to get_vod_info: the movie's details.
 */
class VodInfoCallback {
    @Expose
    @SerializedName("info")
    var info: Info? = null

    inner class Info {
        /**
         * Same key as VodInfoCallbackOneStream's tmdbId.
         */
        @Expose
        @SerializedName("tmdb_id")
        var tmdbId: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

        /**
         * The token-based answer carries this picture under poster instead.
         */
        @Expose
        @SerializedName("movie_image")
        var movieImage: String? = null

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
    }
}
