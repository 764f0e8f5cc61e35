package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import java.util.ArrayList

class GetAnnouncementsSBPPanelCallback {
    @a_2
    @c_2("result")
    var result: String? = null

    @a_2
    @c_2("sc")
    var sc: String? = null

    /**
     * This count is independent of data, so a null or zero count does not prove the list is empty.
     */
    @a_2
    @c_2("totalrecords")
    var totalrecords: Int? = null

    @a_2
    @c_2("message")
    var message: String? = null

    @a_2
    @c_2("data")
    var data: ArrayList<GetAnnouncementsSBPPanelPojo>? = null

    inner class GetAnnouncementsSBPPanelPojo {
        @a_2
        @c_2("id")
        var id: String? = null

        @a_2
        @c_2("title")
        var title: String? = null

        @a_2
        @c_2("message")
        var message: String? = null

        @a_2
        @c_2("created_on")
        var createdOn: String? = null

        @a_2
        @c_2("updated_on")
        var updatedOn: String? = null

        /**
         * An Int? rather than a Boolean, so null is a separate state from any number.
         */
        @a_2
        @c_2("seen")
        var seen: Int? = null
    }
}
