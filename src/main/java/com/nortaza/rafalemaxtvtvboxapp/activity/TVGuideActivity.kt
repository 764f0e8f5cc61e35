/*
 * Hosts one EpgFragment under the tag "epg_fragment" and routes back presses, D-pad keys and
 * guide-control calls to it. On create it reads live categories from the repository on an IO
 * thread, puts an "All" entry (ID "0") and a "Favourites" entry (ID "-1") in front, picks a
 * starting category and, unless the app type is M3U, puts a new EpgFragment for that category into
 * the container. Most public methods look the fragment up by tag and cast it on each call; some
 * catch failures and return a default, others throw when no fragment is attached. Key handling
 * depends on whether the fragment's player is full screen: if so, keys go to the fragment; if not,
 * the activity throttles vertical D-pad presses and closes the sidebar itself.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.databinding.ActivityTvguideBinding
import com.nortaza.rafalemaxtvtvboxapp.fragment.EpgFragment
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TVGuideActivity : BaseActivity() {
    private var binding: ActivityTvguideBinding? = null
    /**
     * Minimum gap in milliseconds between accepted D-pad up/down presses. Example: an accepted
     * press at t=1000 and the next at t=1200 gives 200 < 250, so that press is consumed and the
     * timestamp stays at 1000; a press at t=1260 is then accepted.
     */
    private val DpadPauseTime = 250
    /**
     * Time of the last accepted vertical press, shared by UP and DOWN, so alternating directions
     * are throttled together.
     */
    private var DPADLastPressTime: Long = 0
    private var liveStreamSelectedCategoryID: String? = null
    private var liveStreamSelectedCategoryName: String? = null
    /**
     * After a successful load this is the same list object as liveListDetail, with "All" and
     * "Favourites" at the front.
     */
    var liveListDetailAvailable: ArrayList<LiveStreamCategoryIdDBModel>? = null
    private var liveListDetail: ArrayList<LiveStreamCategoryIdDBModel>? = null
    var shouldBlockLeftRightDPADEvent = false
    private var loginSharedPreferences: SharedPreferences? = null
    var isChannelPlaying = false
    /**
     * Firebase root reference, set only in Firebase storage mode; otherwise it stays null and is
     * passed as null to loadLiveFavourites.
     */
    var ref: DatabaseReference? = null

    companion object {
        const val SELECTED_CATEGORY_ID = "SELECTED_CATEGORY_ID"
        const val SELECTED_CATEGORY_NAME = "SELECTED_CATEGORY_NAME"
    }

    /**
     * The order of checks matters: an open sidebar closes first, then focus may return to the top,
     * and only after that does the activity finish. With no tagged fragment, back finishes at once.
     */
    private fun backPressed() {
        // Any exception here, including a failed cast of the tagged fragment, is swallowed, so
        // back then does nothing.
        try {
        if (supportFragmentManager != null) {
            if (supportFragmentManager.findFragmentByTag("epg_fragment") != null) {
                if ((supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).checkSidebarIsOpen()) {
                    (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).hideOptionsSidebar(
                        true
                    )
                } else if ((supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).shouldResetFocusToTop()) {
                    resetFocusToTop()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
        } catch (_: Exception) {}
    }

    private fun handleBackPress() {
        // The callback is registered only on API 33 and above; on older versions back reaches the
        // activity through onKeyDown with KEYCODE_BACK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                // While the player is full screen, the fragment's own back handling runs instead
                // of the sidebar, focus and finish chain.
                if (fullScreen()) {
                    onBackPressInActivity()
                } else {
                    backPressed()
                }
            }
        }
    }


    private fun loadCategoriesFromDB() {
        // Runs on Main so the favourites load and the fragment transaction happen on the UI
        // thread; withContext suspends until the IO block ends, so the selection below sees the
        // finished list.
        lifecycleScope.launch(Dispatchers.Main) {
            // A failure while loading favourites is ignored and category loading still runs.
            try { loadLiveFavourites(this@TVGuideActivity, ref) } catch (_: Exception) {}
            withContext(Dispatchers.IO) {
                try {
                    liveListDetailAvailable?.clear()
                    liveListDetail = Common.repo?.allLiveCategories
                    // If repo is null, the !! throws, the catch below swallows it, and
                    // liveListDetailAvailable stays cleared (or null), so no fragment is loaded.
                    val liveStreamCount = Common.repo?.getStreamsCount("live")!!

                    val liveListAllModel = LiveStreamCategoryIdDBModel()
                    val liveListFavouritesModel = LiveStreamCategoryIdDBModel()

                    // These synthetic IDs, "0" for All and "-1" for Favourites, go to EpgFragment
                    // like real category IDs when one of these entries is selected.
                    liveListAllModel.liveStreamCategoryID = "0"
                    liveListAllModel.liveStreamCategoryName = resources.getString(R.string.all)
                    liveListAllModel.liveStreamCounter = liveStreamCount

                    liveListFavouritesModel.liveStreamCategoryID = "-1"
                    liveListFavouritesModel.liveStreamCategoryName =
                        (resources.getString(R.string.favourites))
                    // The favourites count is read from AppConst.liveFavouritesList at this
                    // moment.
                    liveListFavouritesModel.liveStreamCounter = AppConst.liveFavouritesList.size

                    // Inserts into the list returned by the repository. Example: [News, Sports]
                    // becomes [All, Favourites, News, Sports]. If allLiveCategories was null, both
                    // adds do nothing and liveListDetailAvailable becomes null.
                    liveListDetail?.add(0, liveListAllModel)
                    liveListDetail?.add(1, liveListFavouritesModel)
                    liveListDetailAvailable = liveListDetail
                } catch (_: Exception) {}

            }
            // For the M3U app type no fragment is created here.
            if (Common.getCurrentAPPType(this@TVGuideActivity) != AppConst.TYPE_M3U) {
                if (liveListDetailAvailable?.isNotEmpty() == true) {
                    liveListDetailAvailable?.let {
                        // Past "All" and "Favourites", pick the first real category if there is one
                        if (it.size > 2) {
                            val item = it[2]
                            liveStreamSelectedCategoryID = item?.liveStreamCategoryID
                            liveStreamSelectedCategoryName = item?.liveStreamCategoryName
                        }
                        else {
                            // With only the two synthetic entries (size 2), "All" at index 0 is
                            // chosen.
                            val item = it[0]
                            liveStreamSelectedCategoryID = item?.liveStreamCategoryID
                            liveStreamSelectedCategoryName = item?.liveStreamCategoryName
                        }
                        // The only place in this class that creates the fragment.
                        loadEPGFragment()

                    }
                }
            }
        }
    }

    private fun loadEPGFragment() {
        // The "epg_fragment" tag is what every lookup in this class searches for; commit()
        // schedules the transaction instead of running it at once.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, EpgFragment.newInstance(liveStreamSelectedCategoryID, liveStreamSelectedCategoryName),"epg_fragment").commit()
    }

    private fun resetFocusToTop() {
        (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).resetFocusToTop()
    }

    /**
     * Closes the sidebar with false, where the back path passes true, then scrolls the guide.
     */
    fun autoScrollToCurrentProgram() {
        (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).hideOptionsSidebar(false)
        (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).autoScrollToBestProgramme()
    }

    /**
     * Returns false when the fragment is missing or of another type.
     */
    fun checkLoaderisVisible(): Boolean {
        return try {
            (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).checkLoaderisVisible()
        } catch (_: Exception) {
            false
        }
    }

    fun fullScreen(): Boolean {
        return try {
            (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).isPlayerInFullScreen()
        } catch (_: Exception) { false }
    }

    /**
     * Falls back to index 0 when the fragment can't be reached; the time-of-day getter below does
     * the same.
     */
    fun getCurrentlySelectedEPGDaysFilterIndex(): Int {
        return try {
            (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).getCurrentlySelectedEPGDaysFilterIndex()
        } catch (_: Exception) { 0 }
    }

    fun getCurrentlySelectedEPGTimeOfDayFilterIndex(): Int {
        return try {
            (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).getCurrentlySelectedEPGTimeOfDayFilterIndex()
        } catch (_: Exception) { 0 }
    }

    /**
     * No try here: this throws if no fragment is attached under the tag; the same holds for the
     * next getter.
     */
    fun getProgramGuideSelectedDate(): String {
        return (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).getProgramGuideSelectedDate()
    }

    fun getProgramGuideSelectedTimeOfDay(): String {
        return (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).getProgramGuideSelectedTimeOfDay()
    }

    fun handleCategoryClick(
        liveStreamCategoryID: String?,
        liveStreamCategoryName: String?
    ) {
        // The selection fields and isChannelPlaying are updated even if forwarding to the fragment
        // fails below.
        liveStreamSelectedCategoryID = liveStreamCategoryID
        liveStreamSelectedCategoryName = liveStreamCategoryName
        isChannelPlaying = false
        try {
            (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).userChangedCategory(
                liveStreamCategoryID,
                liveStreamCategoryName,
                false
            )
        } catch (_: Exception) {}
    }

    fun hideShadowBehindDialog() {
        (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).hideShadowBehindDialog()
    }

    fun onBackPressInActivity() {
        try {
            (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).onBackPress()
        } catch (_: Exception) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvguideBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        loginSharedPreferences =
            getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)

        isChannelPlaying = false
        // The database reference is created only in Firebase storage mode; failures leave ref
        // null.
        if (Common.getAppStoragePreferenceMode(this) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                ref = FirebaseDatabase.getInstance().reference
            } catch (_: Exception) {
            }
        }

        // Clears the process-wide flag in AppConst on each create of this activity.
        AppConst.shouldAnimateFragmentOnResume = false

        // Category loading starts asynchronously; the back callback is registered right away,
        // before any fragment exists.
        loadCategoriesFromDB()
        handleBackPress()
    }

    @SuppressLint("GestureBackNavigation")
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {

        if (fullScreen()) {
            try {
                // In full screen the fragment's result is returned; if the lookup or cast throws,
                // control falls through to super.onKeyDown.
                return (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).onKeyDown(
                    keyCode,
                    event
                )
            } catch (_: Exception) {}
        } else {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // This branch does not return, so after backPressed control goes on to
                    // super.onKeyDown.
                    backPressed()
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    if ((System.currentTimeMillis() - DPADLastPressTime) < DpadPauseTime) {
                        return true
                    }
                    DPADLastPressTime = System.currentTimeMillis()

                    // Returning false lets the framework move focus as usual.
                    return false
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if ((System.currentTimeMillis() - DPADLastPressTime) < DpadPauseTime) {
                        return true
                    }
                    DPADLastPressTime = System.currentTimeMillis()
                    try {
                        // Down from the day or time-of-day filter sends focus into the programme
                        // grid and consumes the key.
                        if ((currentFocus != null) && (currentFocus!!.id == R.id.programguide_day_filter)
                            || (currentFocus != null) && (currentFocus!!.id == R.id.programguide_time_of_day_filter)) {
                            (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).programGuideGrid?.requestFocus()
                            return true
                        }
                    } catch (_: Exception) { }
                    return false
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    try {
                        // Left on the jump-to-live, day or time-of-day controls is always consumed
                        // so focus stays put; in a left-to-right locale an open sidebar is closed
                        // as well.
                        if ((currentFocus != null) && (currentFocus!!.id == R.id.cl_jump_to_live)
                            ||
                        (currentFocus != null) && (currentFocus!!.id == R.id.cl_day_filter)
                            ||
                        (currentFocus != null) && (currentFocus!!.id == R.id.cl_time_of_day)
                        )
                        {
                            if (!Common.isSelectedLocaleRTL(this)) {
                                if ((supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).checkSidebarIsOpen()) {
                                    (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).hideOptionsSidebar(true)
                                }
                            }
                            return true
                        }
                    } catch (_: Exception) {}
                    return false
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    try {
                        if ((currentFocus != null) && (currentFocus!!.id == R.id.cl_jump_to_live) ||
                            (currentFocus != null) && (currentFocus!!.id == R.id.cl_day_filter) ||
                            (currentFocus != null) && (currentFocus!!.id == R.id.cl_time_of_day)
                        ) {
                            // Mirror of the left branch: in a right-to-left locale, right closes
                            // an open sidebar.
                            if (Common.isSelectedLocaleRTL(this)) {
                                if ((supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).checkSidebarIsOpen()) {
                                    (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).hideOptionsSidebar(
                                        true
                                    )
                                }
                            }
                            return true
                        }
                    } catch (_: Exception) {
                    }
                    return false
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (fullScreen()) {
            try {
                return (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).onKeyUp(
                    keyCode,
                    event
                )
            } catch (_: Exception) { return true }
        }
        // Outside full screen every key-up is consumed without calling super.onKeyUp.
        return true
    }

    fun setCurrentlySelectedEPGDaysFilterIndex(currentlySelectedEPGFilterDaysIndex: Int) {
        try {
            (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).setCurrentlySelectedEPGDaysFilterIndex(
                currentlySelectedEPGFilterDaysIndex
            )
        } catch (_: Exception) {}

    }

    fun setCurrentlySelectedEPGTimeOfDayFilterIndex(currentlySelectedEPGFilterTimeOfDayIndex: Int) {
        try {
            (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).setCurrentlySelectedEPGTimeOfDayFilterIndex(
                currentlySelectedEPGFilterTimeOfDayIndex
            )
        } catch (_: Exception) {}
    }

    fun shouldBlockLeftRightDPADEvent(shouldBlockLeftRightDPADEvent: Boolean) {
        this.shouldBlockLeftRightDPADEvent = shouldBlockLeftRightDPADEvent
    }

    /**
     * Throws if no fragment is attached under the tag, like the other methods without a try.
     */
    fun showProgramGuideDateDialog() {
        (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).showEPGDaysDialog()
    }

    fun showProgramGuideTimeOfDayDialog() {
        (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).showEPGTimeOfDayDialog()
    }

    fun showShadowBehindDialog() {
        (supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment).showShadowBehindDialog()
    }
}
