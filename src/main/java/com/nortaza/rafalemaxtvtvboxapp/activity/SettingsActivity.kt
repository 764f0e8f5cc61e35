package com.nortaza.rafalemaxtvtvboxapp.activity

class SettingsActivity : BaseActivity() {
    fun showDialogShadow() {
    }

    fun hideDialogShadow() {
    }
}
