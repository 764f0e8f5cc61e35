package com.nortaza.rafalemaxtvtvboxapp.activity

class MultiUserActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
