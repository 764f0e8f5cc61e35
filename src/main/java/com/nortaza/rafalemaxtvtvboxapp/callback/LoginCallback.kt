package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The playlist server's answer to player_api.php without an action: the account.
 */
class LoginCallback {
    @a_2
    @c_2("user_info")
    var userInfo: UserInfo? = null

    /**
     * auth is 1 for known credentials; status is "Active" or "Expired"; active_cons and max_connections count its streams.
     */
    inner class UserInfo {
        @a_2
        @c_2("auth")
        var auth: Int? = null

        @a_2
        @c_2("status")
        var status: String? = null

        @a_2
        @c_2("active_cons")
        var activeCons: String? = null

        @a_2
        @c_2("max_connections")
        var maxConnections: String? = null
    }
}
