package com.nortaza.rafalemaxtvtvboxapp.activity

class DashboardTVActivity : BaseActivity() {
    var APK_UPDATED_ON_FIRST_TIME = false

    fun loadAppContent() {
    }

    fun updateAnnouncementBadge() {
    }

    fun showDialogShadow() {
    }

    fun hideDialogShadow() {
    }
}
