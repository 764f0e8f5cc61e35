package com.nortaza.rafalemaxtvtvboxapp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.adapter.SeriesEpisodesAdapter
import com.nortaza.rafalemaxtvtvboxapp.database.LiveStreamDBHandler
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel
import com.nortaza.rafalemaxtvtvboxapp.player.SmartersPlayerVOD
import com.nortaza.rafalemaxtvtvboxapp.repository.MyCustomRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.startStub
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.nortaza.rafalemaxtvtvboxapp.waitFor
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SeriesScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val images = ArrayList<String>()
    private val stub = startStub()

    @Before
    fun setUp() {
        Common.liveStreamDBHandler = LiveStreamDBHandler(app)
        Common.repo = MyCustomRepositoryClass()
        Coil.setImageLoader(ImageLoader.Builder(app).eventListener(object : EventListener {
            override fun onStart(request: ImageRequest) { images.add(request.data.toString()) }
        }).build())
    }

    private fun row(adapter: SeriesEpisodesAdapter, activity: Activity, position: Int) =
        adapter.onCreateViewHolder(activity.findViewById(R.id.rv_episodes), 0).also { adapter.onBindViewHolder(it, position) }

    /** An adapter whose licence has passed: rq true and stored keys that match. */
    private fun licensed(context: Context, from: String) = SimpleDateFormat("yyyy-MM-dd").let {
        SeriesEpisodesAdapter(context, "", true, it, Date(), it, null, null, "k", "d", "k", "d", from, SmartersPlayerVOD.seriesEpisodes)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The intent that OK on the dashboard entry [name] in [list] starts, after a new [type] user's import. */
    private fun fromDashboard(type: String, list: Int, name: String): Intent {
        val id = Common.repo.addUser(MultiUserDBModel().apply { username = stub.username; password = stub.password })
        Common.loginPrefs(app).edit().putInt(AppConst.LOGIN_PREF_USER_ID, id).putString(AppConst.LOGIN_PREF_CURRENT_APP_TYPE, type).commit()
        val import = shadowOf(Robolectric.buildActivity(ImportDataActivity::class.java).setup().get())
        waitFor { import.peekNextStartedActivity() != null }
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java, import.nextStartedActivity).setup().windowFocusChanged(true).get()
        val entries = dashboard.findViewById<ViewGroup>(list).children
        waitFor { entries.any() }
        val entry = entries.first { (it as TextView).text == name }
        entry.requestFocus()
        shadowOf(dashboard).setCurrentFocus(dashboard.window.currentFocus)
        assertSame(entry, dashboard.currentFocus)
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dashboard.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_CENTER))
        return shadowOf(dashboard).nextStartedActivity
    }

    @Test
    fun seriesScreenListsEpisodesAndABehindTheLicenceClickPlaysAndSwitchesThem() {
        app.getSharedPreferences(SmartersPlayerVOD.WATCHED_EPISODES, 0).edit().putString("2011", "2715000").commit()
        val controller = Robolectric.buildActivity(SeriesInfoActivity::class.java, fromDashboard(AppConst.TYPE_API, R.id.ll_recent_series, "Stub Thrones")).setup()
        val series = controller.get()
        val list = series.findViewById<RecyclerView>(R.id.rv_episodes)
        waitFor { list.adapter?.itemCount == 2 && images.any { it.endsWith("/stub-series-logo-en.png") } }
        assertEquals("Stub Thrones", text(series, R.id.tv_series_name))
        val own = list.adapter as SeriesEpisodesAdapter
        val first = row(own, series, 0)
        assertEquals(listOf("Winter Is Stubbed", "8.0", "1h 31m", "The first episode.", "50"), listOf(first.tvEpisodeName.text,
            first.tvEpisodeRating.text, first.tvEpisodeTime.text, first.tvEpisodeDesc.text, first.pbWatchedEpisode.progress.toString()))
        assertNotNull(first.iv_playlist_icon.drawable)
        val second = row(own, series, 1)
        assertEquals(listOf("7.5", "40m", View.INVISIBLE), listOf(second.tvEpisodeRating.text, second.tvEpisodeTime.text, second.pbWatchedEpisode.visibility))
        // Firebase storage mode reads seconds: the same place gives the same progress.
        Common.setAppStoragePreferenceMode(series, AppConst.APP_STORAGE_PREF_MODE_FIREBASE)
        controller.pause().resume()
        assertEquals(50, row(own, series, 0).pbWatchedEpisode.progress)

        // With the licence as the app holds it, a click plays nothing.
        first.rlOuter.performClick()
        assertNull(shadowOf(series).nextStartedActivity)
        row(licensed(series, "series"), series, 0).rlOuter.performClick()
        val started = shadowOf(series).nextStartedActivity
        assertEquals(SmartersPlayerVOD::class.java.name, started.component?.className)

        val player = Robolectric.buildActivity(SmartersPlayerVOD::class.java, started).setup().get()
        val video = shadowOf(player.findViewById<VideoView>(R.id.video_view))
        assertTrue(video.videoURIString.endsWith("/series/demo/demo-pass/2011.mp4"))
        assertEquals("Winter Is Stubbed", text(player, R.id.tv_episode_title))
        row(player.findViewById<RecyclerView>(R.id.rv_episodes).adapter as SeriesEpisodesAdapter, player, 1).rlOuter.performClick()
        assertTrue(video.videoURIString.endsWith("/2011.mp4"))
        row(licensed(player, "player"), player, 1).rlOuter.performClick()
        assertTrue(video.videoURIString.endsWith("/series/demo/demo-pass/2012.mkv"))
        assertEquals("The Stub Road", text(player, R.id.tv_episode_title))
    }

    @Test
    fun movieScreenShowsTheServersInfoAndTitleImageForBothAppTypes() {
        for (type in listOf(AppConst.TYPE_API, AppConst.TYPE_ONESTREAM_API)) {
            images.clear()
            val movie = Robolectric.buildActivity(MoviesInfoActivity::class.java, fromDashboard(type, R.id.ll_recent_movies, "The Stub Movie")).setup().get()
            waitFor { text(movie, R.id.tv_movie_name).isNotEmpty() && images.any { it.endsWith("/stub-movie-logo-en.png") } }
            assertEquals(listOf("The Stub Movie", "A hacker learns what the stub really is.", "Action  ·  02:16:00  ·  8.7"),
                listOf(R.id.tv_movie_name, R.id.tv_movie_plot, R.id.tv_movie_details).map { text(movie, it) })
        }
    }
}
