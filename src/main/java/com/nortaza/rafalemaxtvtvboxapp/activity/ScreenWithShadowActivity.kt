package com.nortaza.rafalemaxtvtvboxapp.activity

import android.os.Bundle
import android.view.View
import com.nortaza.rafalemaxtvtvboxapp.R

/**
 * The screens BaseActivity names that have no content of their own: a layout holding only the dim
 * view that their show/hide shadow pair toggles.
 */
open class ScreenWithShadowActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_with_shadow)
    }

    fun showShadowBehindDialog() {
        findViewById<View>(R.id.viewDialogShadow).visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        findViewById<View>(R.id.viewDialogShadow).visibility = View.GONE
    }
}
