package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * One episode of a series as its row and the player use it. links is the URL that plays it;
 * elapsed_time is how far it was watched (milliseconds in local storage mode, seconds in Firebase
 * storage mode).
 */
class GetEpisdoeDetailsCallback {
    @a_2
    @c_2("id")
    var id: String? = null

    @a_2
    @c_2("links")
    var links: String? = null

    @a_2
    @c_2("series_id")
    var seriesId: String? = null

    @a_2
    @c_2("container_extension")
    var containerExtension: String? = null

    @a_2
    @c_2("title")
    var title: String? = null

    @a_2
    @c_2("rating")
    var rating: String? = null

    @a_2
    @c_2("desc")
    var desc: String? = null

    @a_2
    @c_2("duration")
    var duration: String? = null

    @a_2
    @c_2("duration_sec")
    var duration_sec: String? = null

    @a_2
    @c_2("elapsed_time")
    var elapsed_time: String? = null
}
