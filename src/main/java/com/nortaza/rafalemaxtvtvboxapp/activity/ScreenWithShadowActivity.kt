package com.nortaza.rafalemaxtvtvboxapp.activity

import android.os.Bundle
import android.view.View
import com.nortaza.rafalemaxtvtvboxapp.R

/**
 * The screens BaseActivity names: their layout (by default one holding only the dim view) and the
 * show/hide pair that toggles its dim view behind a dialog.
 */
open class ScreenWithShadowActivity(private val layout: Int = R.layout.activity_screen_with_shadow) : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
    }

    fun showShadowBehindDialog() {
        findViewById<View>(R.id.viewDialogShadow).visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        findViewById<View>(R.id.viewDialogShadow).visibility = View.GONE
    }
}
