/*
 * Maps the DNS list response: status strings, a message, a count and a list of DNS strings.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GetAppDNSCallback {
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("sc")
    var sc: String? = null

    /**
     * Gson runs the no-arg constructor first, so a response without totaldns keeps 0.
     */
    @Expose
    @SerializedName("totaldns")
    var totalDNS = 0

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("dns")
    var dns: ArrayList<String>? = null
}
