package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.utils.Common

class DashboardTVActivity : BaseActivity() {
    var APK_UPDATED_ON_FIRST_TIME = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_tv)
        fetchAllPublishedDataFromSBPPanel("onCreate")
    }

    fun loadAppContent() {
        findViewById<View>(R.id.tv_loading).visibility = View.GONE
        findViewById<View>(R.id.ll_content).visibility = View.VISIBLE
        openOnClick(R.id.tv_tv_guide, TVGuideActivity::class.java)
        openOnClick(R.id.tv_announcements, AllAnnouncementsSBPPanelActivity::class.java)
        openOnClick(R.id.tv_categories, DragAndDropActivity::class.java)
        openOnClick(R.id.tv_multi_screen, MultiScreenEXOActivity::class.java)
        openOnClick(R.id.tv_settings, SettingsActivity::class.java)
        findViewById<View>(R.id.tv_tv_guide).requestFocus()
    }

    private fun openOnClick(entryId: Int, screen: Class<*>) {
        findViewById<View>(entryId).setOnClickListener { startActivity(Intent(this, screen)) }
    }

    fun updateAnnouncementBadge() {
        val unseen = Common.getAnnouncementsList(this)?.count { it.seen != 1 } ?: 0
        val badge = findViewById<TextView>(R.id.tv_announcement_badge)
        badge.text = unseen.toString()
        badge.visibility = if (unseen > 0) View.VISIBLE else View.GONE
    }

    fun showDialogShadow() {
        findViewById<View>(R.id.viewDialogShadow).visibility = View.VISIBLE
    }

    fun hideDialogShadow() {
        findViewById<View>(R.id.viewDialogShadow).visibility = View.GONE
    }
}
