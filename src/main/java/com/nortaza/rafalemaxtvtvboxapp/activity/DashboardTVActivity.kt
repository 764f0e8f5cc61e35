/*
 * Main TV screen. The base class sets the layout, and onCreate calls
 * fetchAllPublishedDataFromSBPPanel. Once loadAppContent is called, it swaps the loading text for
 * the menu, wires each menu entry to open its screen and starts filling the recently-added rows in
 * a coroutine. Those rows come from UserRepository, which uses the token-based or the
 * username-based queries depending on the stored app type. updateAnnouncementBadge counts unseen
 * announcements, and the two shadow methods pass straight through to the base class.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.repository.CustomNetworkRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.repository.UserRepository
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.launch

class DashboardTVActivity : ScreenWithShadowActivity(R.layout.activity_dashboard_tv) {
    var APK_UPDATED_ON_FIRST_TIME = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // Focus starts on the guide entry so the remote's D-pad has a starting point.
        findViewById<View>(R.id.tv_tv_guide).requestFocus()
        lifecycleScope.launch { showRecentlyAdded() }
    }

    /** The user's last added movies and series (the newest ten of each); OK opens the title's screen with its id for the app type. */
    private suspend fun showRecentlyAdded() {
        val store = UserRepository(Common.repo, CustomNetworkRepositoryClass(this), this)
        val userID = Common.getUserID(this)
        val oneStream = Common.getCurrentAPPType(this) == AppConst.TYPE_ONESTREAM_API
        // Both branches reduce to (name, id) pairs. Token-based results supply id, the others
        // streamId or seriesId, and that value becomes the extra the detail screen reads.
        val movies = if (oneStream) store.getLastAddedMoviesOneStreamAPI("dashboard", userID).map { it.name to it.id }
            else store.getLastAddedMovies("dashboard", userID).map { it.name to it.streamId }
        val series = if (oneStream) store.getLastAddedSeriesOneStreamAPI("dashboard", userID).map { it.name to it.id }
            else store.getLastAddedSeries("dashboard", userID).map { it.name to it.seriesId }
        addEntries(R.id.ll_recent_movies, movies, MoviesInfoActivity::class.java, "stream_id")
        addEntries(R.id.ll_recent_series, series, SeriesInfoActivity::class.java, "series_id")
        findViewById<View>(R.id.ll_recent).visibility = View.VISIBLE
    }

    private fun addEntries(listId: Int, entries: List<Pair<String?, String?>>, screen: Class<*>, idExtra: String) {
        val list = findViewById<ViewGroup>(listId)
        // Only the first ten pairs are shown, whatever the repository returns. An empty list adds
        // no rows, but the recent section is still made visible afterwards.
        for ((name, id) in entries.take(10)) {
            val entry = layoutInflater.inflate(R.layout.item_announcement, list, false) as TextView
            entry.text = name
            entry.setOnClickListener { startActivity(Intent(this, screen).putExtra(idExtra, id)) }
            list.addView(entry)
        }
    }

    private fun openOnClick(entryId: Int, screen: Class<*>) {
        findViewById<View>(entryId).setOnClickListener { startActivity(Intent(this, screen)) }
    }

    fun updateAnnouncementBadge() {
        // An announcement counts as unseen unless its seen field is exactly 1, so 0 and null both
        // count. A missing list gives 0, which hides the badge. Example: seen values 1, 0 and null
        // give a badge of 2.
        val unseen = Common.getAnnouncementsList(this)?.count { it.seen != 1 } ?: 0
        val badge = findViewById<TextView>(R.id.tv_announcement_badge)
        badge.text = unseen.toString()
        badge.visibility = if (unseen > 0) View.VISIBLE else View.GONE
    }

    fun showDialogShadow() = showShadowBehindDialog()

    fun hideDialogShadow() = hideShadowBehindDialog()
}
