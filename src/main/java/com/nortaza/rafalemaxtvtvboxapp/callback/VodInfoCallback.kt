package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The playlist server's answer to get_vod_info: the movie's details.
 */
class VodInfoCallback {
    @a_2
    @c_2("info")
    var info: Info? = null

    inner class Info {
        @a_2
        @c_2("tmdb_id")
        var tmdbId: String? = null

        @a_2
        @c_2("name")
        var name: String? = null

        @a_2
        @c_2("movie_image")
        var movieImage: String? = null

        @a_2
        @c_2("plot")
        var plot: String? = null

        @a_2
        @c_2("genre")
        var genre: String? = null

        @a_2
        @c_2("duration")
        var duration: String? = null

        @a_2
        @c_2("rating")
        var rating: String? = null
    }
}
