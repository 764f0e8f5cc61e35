package com.nortaza.rafalemaxtvtvboxapp.vpn.activities

import com.nortaza.rafalemaxtvtvboxapp.activity.BaseActivity

class VPNProfileActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
