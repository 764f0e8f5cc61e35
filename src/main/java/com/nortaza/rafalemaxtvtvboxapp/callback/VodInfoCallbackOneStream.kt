package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The token-based playlist API's answer for one movie: the movie under "content".
 */
class VodInfoCallbackOneStream {
    @a_2
    @c_2("content")
    var content: Content? = null

    inner class Content {
        @a_2
        @c_2("name")
        var name: String? = null

        @a_2
        @c_2("poster")
        var poster: String? = null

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

        @a_2
        @c_2("tmdb_id")
        var tmdbId: String? = null
    }
}
