package com.nortaza.rafalemaxtvtvboxapp.activity

class AnnouncementAlertActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
