package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import java.util.ArrayList

class GetAppDNSCallback {
    @a_2
    @c_2("result")
    var result: String? = null

    @a_2
    @c_2("sc")
    var sc: String? = null

    /**
     * Defaults to 0 rather than null and is not derived from dns, which may still be null.
     */
    @a_2
    @c_2("totaldns")
    var totalDNS = 0

    @a_2
    @c_2("message")
    var message: String? = null

    @a_2
    @c_2("dns")
    var dns: ArrayList<String>? = null
}
