package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class LiveStreamsCallback {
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
    @c_2("epg_channel_id")
    var epgChannelId: String? = null

    @a_2
    @c_2("added")
    var added: String? = null

    @a_2
    @c_2("category_id")
    var categoryId: String? = null

    @a_2
    @c_2("tv_archive")
    var tvArchive: String? = null

    @a_2
    @c_2("tv_archive_duration")
    var tvArchiveDuration: String? = null
}
