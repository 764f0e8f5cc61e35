/*
 * Maps the announcements response: status strings, a record count and a message, plus a data
 * array. Each entry carries an id, title, message, two timestamps and a seen value.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GetAnnouncementsSBPPanelCallback {
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("sc")
    var sc: String? = null

    /**
     * The count is read as sent and is not compared with the size of data.
     */
    @Expose
    @SerializedName("totalrecords")
    var totalrecords: Int? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("data")
    var data: ArrayList<GetAnnouncementsSBPPanelPojo>? = null

    inner class GetAnnouncementsSBPPanelPojo {
        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("message")
        var message: String? = null

        @Expose
        @SerializedName("created_on")
        var createdOn: String? = null

        @Expose
        @SerializedName("updated_on")
        var updatedOn: String? = null

        /**
         * seen is an Int?, so an absent key gives null rather than 0, and callers must handle null
         * separately.
         */
        @Expose
        @SerializedName("seen")
        var seen: Int? = null
    }
}
