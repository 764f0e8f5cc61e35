package com.nortaza.rafalemaxtvtvboxapp.activity

class SettingsActivity : ScreenWithShadowActivity() {
    fun showDialogShadow() = showShadowBehindDialog()

    fun hideDialogShadow() = hideShadowBehindDialog()
}
