package com.nortaza.rafalemaxtvtvboxapp.activity

class MoviesInfoActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
