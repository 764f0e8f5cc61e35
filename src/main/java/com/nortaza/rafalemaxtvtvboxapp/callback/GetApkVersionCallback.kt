/*
 * Maps the APK version response: status strings and a message, plus a data object that gives a
 * download link, a version and a version name.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetApkVersionCallback {
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("sc")
    var sc: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("data")
    var data: ApkVersionPreference? = null

    inner class ApkVersionPreference {
        @Expose
        @SerializedName("appdownloadlink")
        var appdownloadlink: String? = null

        /**
         * appversion stays a String, so any numeric comparison has to parse it first.
         */
        @Expose
        @SerializedName("appversion")
        var appversion: String? = null

        @Expose
        @SerializedName("apkversionname")
        var apkversionname: String? = null
    }
}
