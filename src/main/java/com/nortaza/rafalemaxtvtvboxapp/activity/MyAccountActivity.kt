package com.nortaza.rafalemaxtvtvboxapp.activity

class MyAccountActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
