package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The playlist server's answer to player_api.php without an action: the account.
 */
class LoginCallback {
    @Expose
    @SerializedName("user_info")
    var userInfo: UserInfo? = null

    /**
     * auth is 1 for known credentials; status is "Active" or "Expired"; active_cons and max_connections count its streams.
     */
    inner class UserInfo {
        @Expose
        @SerializedName("auth")
        var auth: Int? = null

        @Expose
        @SerializedName("status")
        var status: String? = null

        @Expose
        @SerializedName("active_cons")
        var activeCons: String? = null

        @Expose
        @SerializedName("max_connections")
        var maxConnections: String? = null
    }
}
