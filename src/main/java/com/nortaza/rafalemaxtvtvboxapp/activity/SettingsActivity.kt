package com.nortaza.rafalemaxtvtvboxapp.activity

import android.os.Bundle
import android.view.View
import com.nortaza.rafalemaxtvtvboxapp.R

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_with_shadow)
    }

    fun showDialogShadow() {
        findViewById<View>(R.id.viewDialogShadow).visibility = View.VISIBLE
    }

    fun hideDialogShadow() {
        findViewById<View>(R.id.viewDialogShadow).visibility = View.GONE
    }
}
