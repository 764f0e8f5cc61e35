package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The token-based playlist API's login answer: the token the other calls send, and the account's
 * status ("Active" or "Expired").
 */
class OneStreamAuthTokenCallback {
    @Expose
    @SerializedName("token")
    var authTokenOneStream: String? = null

    @Expose
    @SerializedName("account_status")
    var accountStatus: String? = null
}
