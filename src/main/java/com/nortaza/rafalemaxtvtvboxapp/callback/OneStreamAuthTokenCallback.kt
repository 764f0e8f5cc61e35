package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The token-based playlist API's login answer: the token the other calls send, and the account's
 * status ("Active" or "Expired").
 */
class OneStreamAuthTokenCallback {
    @a_2
    @c_2("token")
    var authTokenOneStream: String? = null

    @a_2
    @c_2("account_status")
    var accountStatus: String? = null
}
