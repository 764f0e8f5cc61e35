package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import java.util.ArrayList

/**
 * The token-based playlist API's answer: the list under "content".
 */
class VodStreamsCallbackOneStream {
    @a_2
    @c_2("content")
    var content: ArrayList<Content>? = null

    inner class Content {
        @a_2
        @c_2("id")
        var id: String? = null

        @a_2
        @c_2("name")
        var name: String? = null

        @a_2
        @c_2("category_id")
        var categoryId: String? = null

        @a_2
        @c_2("poster")
        var poster: String? = null

        @a_2
        @c_2("rating")
        var rating: String? = null

        @a_2
        @c_2("added")
        var added: String? = null

        @a_2
        @c_2("container_extension")
        var containerExtension: String? = null

        @a_2
        @c_2("tmdb_id")
        var tmdbId: String? = null
    }
}
