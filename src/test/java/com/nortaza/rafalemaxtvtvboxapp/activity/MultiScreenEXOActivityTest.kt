/*
 * Robolectric tests of the multi-screen player's channel and category lists, its now-and-next
 * programme panel, and the connections dialog for a busy account. store gives each test a fresh
 * database and repository with three channels in two categories, and empties the in-memory
 * favourites map and list. Helpers lay a RecyclerView out at 960x540 to read its row texts and
 * click a row. After a category click they wait for the channel adapter to be replaced. They also
 * read the channel names from the TV guide's EPG fragment once its loader is hidden.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.os.Looper
import android.view.KeyEvent
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamCategoriesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamsCallback
import com.nortaza.rafalemaxtvtvboxapp.database.LiveStreamDBHandler
import com.nortaza.rafalemaxtvtvboxapp.fragment.EpgFragment
import com.nortaza.rafalemaxtvtvboxapp.model.EPGProgrammeModel
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel
import com.nortaza.rafalemaxtvtvboxapp.repository.MyCustomRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.startStub
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.nortaza.rafalemaxtvtvboxapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MultiScreenEXOActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun store() {
        Common.liveStreamDBHandler = LiveStreamDBHandler(app)
        Common.repo = MyCustomRepositoryClass()
        // The favourites caches in AppConst are static, so clearing them here keeps one test's
        // favourites out of the next.
        AppConst.liveFavoriteMapLocalDB.clear()
        AppConst.liveFavouritesList.clear()
        // Channel C has no EPG id and is the only channel in category 2.
        Common.repo.addAllAvailableChannel(listOf(channel("101", "A", "1", "a.tv"), channel("102", "B", "1", "b.tv"), channel("103", "C", "2", null)), "")
        Common.repo.addLiveCategories(listOf(category("1", "News"), category("2", "Sports")), "")
    }

    private fun channel(id: String, name: String, cat: String, epg: String?) =
        LiveStreamsCallback().apply { streamId = id; this.name = name; categoryId = cat; epgChannelId = epg }

    private fun category(id: String, name: String) = LiveStreamCategoriesCallback().apply { categoryId = id; categoryName = name }

    private fun items(rv: RecyclerView): List<String> {
        waitFor { rv.adapter != null }
        // Measuring and laying out at a fixed 960x540 makes the RecyclerView create child views
        // for the rows that fit, so they can be read.
        rv.measure(0, 0)
        rv.layout(0, 0, 960, 540)
        return (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() }
    }

    private fun open(): MultiScreenEXOActivity = Robolectric.buildActivity(MultiScreenEXOActivity::class.java).setup().get()

    /** Clicks row [row] of [rv] and returns the channel names then listed. */
    private fun choose(activity: MultiScreenEXOActivity, rv: Int, row: Int): List<String> {
        val channels = activity.findViewById<RecyclerView>(R.id.rv_channels)
        val before = channels.adapter
        items(activity.findViewById(rv))
        activity.findViewById<RecyclerView>(rv).getChildAt(row).performClick()
        // A category click puts in a new channel adapter, so the test waits for that identity
        // change rather than for content.
        if (rv == R.id.rv_categories) waitFor { channels.adapter !== before }
        return items(channels)
    }

    private fun guideChannels(guide: TVGuideActivity): List<TextView> {
        val fragment = { guide.supportFragmentManager.findFragmentByTag("epg_fragment") as EpgFragment? }
        // The fragment is looked up again on each poll because it may not exist yet; a hidden
        // loader marks the guide as loaded.
        waitFor { fragment()?.checkLoaderisVisible() == false }
        val grid = fragment()!!.programGuideGrid!!
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById(R.id.tv_epg_channel) }
    }

    @Test
    fun markedChannelsAreFavouritesInTheOtherScreen() {
        val local = open()
        // Row 2 of the category list is News, which holds A and B; row 0 lists every channel.
        assertEquals(listOf("A", "B"), choose(local, R.id.rv_categories, 2))
        choose(local, R.id.rv_categories, 0)
        val channels = local.findViewById<RecyclerView>(R.id.rv_channels)
        for (row in listOf(2, 0)) {
            val before = channels.adapter
            items(channels)
            // A long click marks the channel as a favourite: C at row 2 first, then A at row 0.
            channels.getChildAt(row).performLongClick()
            waitFor { channels.adapter !== before }
            // This waits 2 ms between the two marks; the guide later lists them C first, in the
            // order they were marked.
            Thread.sleep(2)
        }
        assertEquals(listOf("★ A", "B", "★ C"), items(channels))
        assertEquals(listOf("All (3)", "Favourites (2)", "News (2)", "Sports (1)"), items(local.findViewById(R.id.rv_categories)))
        // restart
        AppConst.liveFavoriteMapLocalDB.clear()
        AppConst.liveFavouritesList.clear()
        val guide = Robolectric.buildActivity(TVGuideActivity::class.java).setup().get()
        guideChannels(guide)
        // Selects Favourites by its id, -1.
        guide.handleCategoryClick("-1", "Favourites")
        assertEquals(listOf("★ C", "★ A"), guideChannels(guide).map { it.text.toString() })

        // In Firebase storage mode the loop tracks favourites through AppConst.liveFavouritesList
        // and waits for its size after each long click.
        Common.setAppStoragePreferenceMode(app, AppConst.APP_STORAGE_PREF_MODE_FIREBASE)
        val firebaseGuide = Robolectric.buildActivity(TVGuideActivity::class.java).setup().get()
        // Guide row 1 and then row 0 are marked, so the list grows to 1 and then to 2, and the
        // multi-screen later lists B before A.
        for ((row, count) in listOf(1 to 1, 0 to 2)) {
            guideChannels(firebaseGuide)[row].performLongClick()
            waitFor { AppConst.liveFavouritesList.size == count }
        }
        val firebase = open()
        assertEquals("Favourites (2)", items(firebase.findViewById(R.id.rv_categories))[1])
        assertEquals(listOf("★ B", "★ A"), choose(firebase, R.id.rv_categories, 1))
    }

    @Test
    fun channelShowsNowAndNextWithProgressOrNoProgrammeText() {
        val now = System.currentTimeMillis()
        val half = 30 * 60 * 1000L
        // a.tv has a programme that started half an hour ago and ends half an hour from now, which
        // puts progress near 50, plus one programme after it. b.tv has only a later programme.
        Common.liveStreamDBHandler.addEPGProgrammes(listOf(
            EPGProgrammeModel().apply { channelId = "a.tv"; start = now - half; stop = now + half; title = "Morning" },
            EPGProgrammeModel().apply { channelId = "a.tv"; start = now + half; stop = now + 3 * half; title = "Noon" },
            EPGProgrammeModel().apply { channelId = "b.tv"; start = now + half; stop = now + 3 * half; title = "Later" }
        ))
        val activity = open()
        choose(activity, R.id.rv_categories, 0)
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        val progress = activity.findViewById<ProgressBar>(R.id.pb_current_program)
        val hm = SimpleDateFormat("HH:mm", Locale.getDefault())
        choose(activity, R.id.rv_channels, 0)
        waitFor { text(R.id.tv_current_program) == "Morning" }
        assertEquals(hm.format(now - half) + " - " + hm.format(now + half), text(R.id.tv_current_program_time))
        // The range 49..51 allows for the time that passes between building the programmes and
        // reading the bar.
        assertTrue(progress.progress in 49..51)
        assertEquals("Noon", text(R.id.tv_next_program))
        assertEquals(hm.format(now + half) + " - " + hm.format(now + 3 * half), text(R.id.tv_next_program_time))

        choose(activity, R.id.rv_channels, 1)
        // B has nothing on now, so the current line shows the no-programme string with an empty
        // time and zero progress, while its next programme still shows.
        waitFor { text(R.id.tv_current_program) == app.getString(R.string.now_program_found) }
        assertEquals("", text(R.id.tv_current_program_time))
        assertEquals(0, progress.progress)
        assertEquals("Later", text(R.id.tv_next_program))
        choose(activity, R.id.rv_categories, 1)
        waitFor { text(R.id.tv_next_program) == app.getString(R.string.now_program_found) }
    }

    @Test
    fun busyAccountGetsConnectionsDialogThatBackCloses() {
        startStub()
        val busy = MultiUserDBModel().apply { username = "busy"; password = "busy-pass"; loggedInUsing = AppConst.TYPE_API }
        // Saves the busy account and makes its returned id the logged-in user id. store() then
        // runs again after that.
        Common.loginPrefs(app).edit().putInt(AppConst.LOGIN_PREF_USER_ID, Common.repo.addUser(busy)).commit()
        store()
        val activity = open()
        choose(activity, R.id.rv_categories, 0)
        choose(activity, R.id.rv_channels, 0)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Back is sent to the dialog itself, and it must close the dialog.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(dialog.isShowing)
    }
}
