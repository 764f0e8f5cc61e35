/*
 * One live channel of the playlist server's list, as Gson reads it. Every value, ids and flags
 * included, is a string, and a missing key leaves null.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveStreamsCallback {
    @Expose
    @SerializedName("num")
    var num: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("stream_id")
    var streamId: String? = null

    @Expose
    @SerializedName("stream_icon")
    var streamIcon: String? = null

    @Expose
    @SerializedName("epg_channel_id")
    var epgChannelId: String? = null

    @Expose
    @SerializedName("added")
    var added: String? = null

    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null

    /**
     * Both archive fields stay as text; the streams table has TEXT columns of the same names.
     */
    @Expose
    @SerializedName("tv_archive")
    var tvArchive: String? = null

    @Expose
    @SerializedName("tv_archive_duration")
    var tvArchiveDuration: String? = null
}
