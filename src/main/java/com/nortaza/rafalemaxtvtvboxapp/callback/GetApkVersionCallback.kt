package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class GetApkVersionCallback {
    @a_2
    @c_2("result")
    var result: String? = null

    @a_2
    @c_2("sc")
    var sc: String? = null

    @a_2
    @c_2("message")
    var message: String? = null

    @a_2
    @c_2("data")
    var data: ApkVersionPreference? = null

    /**
     * Version values are Strings, so compare them only after parsing, not by text order.
     */
    inner class ApkVersionPreference {
        @a_2
        @c_2("appdownloadlink")
        var appdownloadlink: String? = null

        @a_2
        @c_2("appversion")
        var appversion: String? = null

        @a_2
        @c_2("apkversionname")
        var apkversionname: String? = null
    }
}
