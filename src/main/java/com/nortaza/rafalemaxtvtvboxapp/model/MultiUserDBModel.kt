/*
 * One stored playlist user as the users table holds it; id stays -1 until read back from that
 * table.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

class MultiUserDBModel {
    var id: Int = -1
    var name: String? = null
    var magportal: String? = null
    var username: String? = null
    var password: String? = null
    var loggedInUsing: String? = null
    var activationCode: String? = null
}
