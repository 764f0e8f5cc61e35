package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import java.util.ArrayList

/**
 * The nested classes are inner, so each instance keeps a reference to a
 * GetAllcombineDashrequestCallback and can only be created through one.
 */
class GetAllcombineDashrequestCallback {
    @a_2
    @c_2("result")
    var result: String? = null

    @a_2
    @c_2("dashboard")
    var dashboard: DashboardAdPreference? = null

    @a_2
    @c_2("rewarded")
    var rewarded: RewardAdPreference? = null

    inner class RewardAdPreference {
        @a_2
        @c_2("add_status")
        var add_status: String? = null

        @a_2
        @c_2("add_type")
        var add_type: String? = null

        /**
         * Held as text, like number and timeinterval, so callers must parse it and handle null or
         * non-numeric values themselves.
         */
        @a_2
        @c_2("add_viewable_rate")
        var add_viewable_rate: String? = null

        @a_2
        @c_2("data")
        var data: ArrayList<RewardAdPojo>? = null

        @a_2
        @c_2("message")
        var message: String? = null
    }

    inner class DashboardAdPreference {
        @a_2
        @c_2("add_status")
        var add_status: String? = null

        @a_2
        @c_2("timeinterval")
        var timeinterval: String? = null

        @a_2
        @c_2("data")
        var data: ArrayList<DashboardAdPojo>? = null

        @a_2
        @c_2("message")
        var message: String? = null

        /**
         * Stored as received. Nothing here ties it to the size of data, so it is not a safe index
         * bound.
         */
        @a_2
        @c_2("totalrecords")
        var totalrecords: Int? = null
    }

    inner class RewardAdPojo {
        @a_2
        @c_2("id")
        var id: String? = null

        @a_2
        @c_2("position")
        var position: String? = null

        @a_2
        @c_2("number")
        var number: String? = null

        @a_2
        @c_2("text")
        var text: String? = null

        @a_2
        @c_2("custom_recc")
        var custom_recc: String? = null

        /**
         * The list may be null or empty. Entries are plain strings.
         */
        @a_2
        @c_2("images")
        var images: ArrayList<String>? = null

        @a_2
        @c_2("redirect_link")
        var redirect_link: String? = null

        @a_2
        @c_2("schedule_type")
        var schedule_type: String? = null

        @a_2
        @c_2("title")
        var title: String? = null

        @a_2
        @c_2("type")
        var type: String? = null
    }

    inner class DashboardAdPojo {
        @a_2
        @c_2("id")
        var id: String? = null

        @a_2
        @c_2("number")
        var number: String? = null

        @a_2
        @c_2("text")
        var text: String? = null

        @a_2
        @c_2("custom_recc")
        var custom_recc: String? = null

        @a_2
        @c_2("images")
        var images: ArrayList<String>? = null

        @a_2
        @c_2("redirect_link")
        var redirect_link: String? = null

        @a_2
        @c_2("position")
        var position: String? = null

        @a_2
        @c_2("schedule_type")
        var schedule_type: String? = null

        @a_2
        @c_2("title")
        var title: String? = null

        @a_2
        @c_2("type")
        var type: String? = null
    }
}
