package com.nortaza.rafalemaxtvtvboxapp.activity

class MultiScreenIJKActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
