package com.nortaza.rafalemaxtvtvboxapp.activity

class LoginActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
