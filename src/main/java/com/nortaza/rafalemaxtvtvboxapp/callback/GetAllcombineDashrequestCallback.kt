/*
 * Maps the ad-preference part of the panel response, where a result string sits beside separate
 * dashboard and rewarded blocks. Each block has its own status fields and a list of ad entries.
 * Gson fills the nested types through the same @SerializedName keys. Every value is nullable, so a
 * missing key leaves null instead of failing. Both entry types use the same ten keys in a
 * different order, and field order has no effect on JSON mapping.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GetAllcombineDashrequestCallback {
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("dashboard")
    var dashboard: DashboardAdPreference? = null

    @Expose
    @SerializedName("rewarded")
    var rewarded: RewardAdPreference? = null

    /**
     * The rewarded block adds add_type and add_viewable_rate, which the dashboard block lacks, and
     * holds RewardAdPojo entries. All its settings arrive as strings, so callers must parse any
     * number themselves.
     */
    inner class RewardAdPreference {
        @Expose
        @SerializedName("add_status")
        var add_status: String? = null

        @Expose
        @SerializedName("add_type")
        var add_type: String? = null

        @Expose
        @SerializedName("add_viewable_rate")
        var add_viewable_rate: String? = null

        @Expose
        @SerializedName("data")
        var data: ArrayList<RewardAdPojo>? = null

        @Expose
        @SerializedName("message")
        var message: String? = null
    }

    /**
     * In the dashboard block, timeinterval is a String while totalrecords is an Int?. A
     * non-numeric totalrecords value therefore makes Gson's parse throw instead of leaving the
     * field null.
     */
    inner class DashboardAdPreference {
        @Expose
        @SerializedName("add_status")
        var add_status: String? = null

        @Expose
        @SerializedName("timeinterval")
        var timeinterval: String? = null

        @Expose
        @SerializedName("data")
        var data: ArrayList<DashboardAdPojo>? = null

        @Expose
        @SerializedName("message")
        var message: String? = null

        /**
         * The count is kept as sent and is not checked against the size of data.
         */
        @Expose
        @SerializedName("totalrecords")
        var totalrecords: Int? = null
    }

    inner class RewardAdPojo {
        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("position")
        var position: String? = null

        @Expose
        @SerializedName("number")
        var number: String? = null

        @Expose
        @SerializedName("text")
        var text: String? = null

        @Expose
        @SerializedName("custom_recc")
        var custom_recc: String? = null

        /**
         * An absent images key leaves null, while an empty array gives an empty list, so callers
         * must check for both.
         */
        @Expose
        @SerializedName("images")
        var images: ArrayList<String>? = null

        @Expose
        @SerializedName("redirect_link")
        var redirect_link: String? = null

        @Expose
        @SerializedName("schedule_type")
        var schedule_type: String? = null

        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("type")
        var type: String? = null
    }

    inner class DashboardAdPojo {
        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("number")
        var number: String? = null

        @Expose
        @SerializedName("text")
        var text: String? = null

        @Expose
        @SerializedName("custom_recc")
        var custom_recc: String? = null

        @Expose
        @SerializedName("images")
        var images: ArrayList<String>? = null

        @Expose
        @SerializedName("redirect_link")
        var redirect_link: String? = null

        @Expose
        @SerializedName("position")
        var position: String? = null

        @Expose
        @SerializedName("schedule_type")
        var schedule_type: String? = null

        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("type")
        var type: String? = null
    }
}
