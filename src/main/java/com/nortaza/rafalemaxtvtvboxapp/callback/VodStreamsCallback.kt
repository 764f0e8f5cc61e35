package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class VodStreamsCallback {
    @a_2
    @c_2("num")
    var num: String? = null

    @a_2
    @c_2("name")
    var name: String? = null

    @a_2
    @c_2("stream_id")
    var streamId: String? = null

    @a_2
    @c_2("stream_icon")
    var streamIcon: String? = null

    @a_2
    @c_2("rating")
    var rating: String? = null

    @a_2
    @c_2("added")
    var added: String? = null

    @a_2
    @c_2("category_id")
    var categoryId: String? = null

    @a_2
    @c_2("container_extension")
    var containerExtension: String? = null
}
