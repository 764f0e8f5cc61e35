package com.nortaza.rafalemaxtvtvboxapp.activity

class TVArchiveActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
