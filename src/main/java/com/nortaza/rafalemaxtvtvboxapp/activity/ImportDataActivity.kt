package com.nortaza.rafalemaxtvtvboxapp.activity

class ImportDataActivity : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }
}
