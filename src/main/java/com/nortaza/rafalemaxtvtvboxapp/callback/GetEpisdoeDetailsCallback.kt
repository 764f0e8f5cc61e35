package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One episode of a series as its row and the player use it. links is the URL that plays it;
 * elapsed_time is how far it was watched (milliseconds in local storage mode, seconds in Firebase
 * storage mode).
 */
class GetEpisdoeDetailsCallback {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("links")
    var links: String? = null

    @Expose
    @SerializedName("series_id")
    var seriesId: String? = null

    @Expose
    @SerializedName("container_extension")
    var containerExtension: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("rating")
    var rating: String? = null

    @Expose
    @SerializedName("desc")
    var desc: String? = null

    @Expose
    @SerializedName("duration")
    var duration: String? = null

    @Expose
    @SerializedName("duration_sec")
    var duration_sec: String? = null

    @Expose
    @SerializedName("elapsed_time")
    var elapsed_time: String? = null
}
