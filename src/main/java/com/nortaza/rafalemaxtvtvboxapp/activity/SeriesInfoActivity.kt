package com.nortaza.rafalemaxtvtvboxapp.activity

class SeriesInfoActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
