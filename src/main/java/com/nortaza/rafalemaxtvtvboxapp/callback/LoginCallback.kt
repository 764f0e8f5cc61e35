package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The playlist server's answer to player_api.php without an action: the account and the server.
 */
class LoginCallback {
    @a_2
    @c_2("user_info")
    var userInfo: UserInfo? = null

    @a_2
    @c_2("server_info")
    var serverInfo: ServerInfo? = null

    /**
     * auth is 1 for known credentials; status is "Active" or "Expired", exp_date in Unix seconds.
     */
    inner class UserInfo {
        @a_2
        @c_2("username")
        var username: String? = null

        @a_2
        @c_2("password")
        var password: String? = null

        @a_2
        @c_2("message")
        var message: String? = null

        @a_2
        @c_2("auth")
        var auth: Int? = null

        @a_2
        @c_2("status")
        var status: String? = null

        @a_2
        @c_2("exp_date")
        var expDate: String? = null

        @a_2
        @c_2("is_trial")
        var isTrial: String? = null

        @a_2
        @c_2("active_cons")
        var activeCons: String? = null

        @a_2
        @c_2("created_at")
        var createdAt: String? = null

        @a_2
        @c_2("max_connections")
        var maxConnections: String? = null
    }

    inner class ServerInfo {
        @a_2
        @c_2("url")
        var url: String? = null

        @a_2
        @c_2("port")
        var port: String? = null

        @a_2
        @c_2("server_protocol")
        var serverProtocol: String? = null

        @a_2
        @c_2("timezone")
        var timezone: String? = null

        @a_2
        @c_2("timestamp_now")
        var timestampNow: String? = null
    }
}
