package com.nortaza.rafalemaxtvtvboxapp.activity

class CatchUpActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
