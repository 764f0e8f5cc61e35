/*
 * Robolectric tests of DragAndDropActivity's category lists for live, movie and series content,
 * built from a fixed import. setUp installs a fresh LiveStreamDBHandler and repository and logs in
 * user 1 with the API app type. It then imports categories and streams from JSON and marks
 * category 11 hidden for that user. The tests check the count for each category, the single
 * Uncategorised entry in each tab, and that a reordering is written to the sorting table and read
 * back when the screen reopens.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.ContentValues
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.callback.*
import com.nortaza.rafalemaxtvtvboxapp.database.LiveStreamDBHandler
import com.nortaza.rafalemaxtvtvboxapp.repository.MyCustomRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.nortaza.rafalemaxtvtvboxapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DragAndDropActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Builds an ArrayList of T from JSON written with single quotes, swapping them for double
     * quotes first. The reified T lets the element type reach Gson's TypeToken.
     */
    private inline fun <reified T> json(s: String): ArrayList<T> =
        Gson().fromJson(s.replace('\'', '"'), TypeToken.getParameterized(ArrayList::class.java, T::class.java).type)

    @Before
    fun setUp() {
        Common.liveStreamDBHandler = LiveStreamDBHandler(app)
        val repo = MyCustomRepositoryClass()
        Common.repo = repo
        Common.loginPrefs(app).edit().putInt(AppConst.LOGIN_PREF_USER_ID, 1)
            .putString(AppConst.LOGIN_PREF_CURRENT_APP_TYPE, AppConst.TYPE_API).commit()
        repo.addLiveCategories(json<LiveStreamCategoriesCallback>("[{'category_id':'10','category_name':'My custom list'},{'category_id':'11','category_name':'Hidden'}]"), "import")
        // Channel 3 has no category and channel 4 names category 99, which is not imported. Both
        // count under the live Uncategorised entry -2, which gives it a count of 2.
        repo.addAllAvailableChannel(json<LiveStreamsCallback>("[{'stream_id':'1','category_id':'10'},{'stream_id':'2','category_id':'11'},{'stream_id':'3'},{'stream_id':'4','category_id':'99'}]"), "import")
        repo.addMovieCategories(json<VodCategoriesCallback>("[{'category_id':'20','category_name':'Films','parent_id':'0'},{'category_id':'custom7','category_name':'Mine','parent_id':'0'}]"), "import")
        // Movie 6 has no category, so the -3 entry gets a count of 1. custom7 has no movies and is
        // listed with 0.
        repo.addAllAvailableMovies(json<VodStreamsCallback>("[{'stream_id':'5','category_id':'20','added':'2'},{'stream_id':'6','added':'1'}]"), "import")
        repo.addSeriesCategories(json<GetSeriesStreamCategoriesCallback>("[{'category_id':'40','category_name':'Shows'}]"), "import")
        repo.addAllSeriesStreams(json<GetSeriesStreamCallback>("[{'series_id':'9','category_id':'40'},{'series_id':'8'}]"), "import")
        // Category 11 is hidden for this user and app type, so neither it nor its channel 2
        // appears in the live list.
        Common.liveStreamDBHandler.writableDatabase.insert("hidden_categories", null,
            ContentValues().apply { put("category_id", "11"); put("user_id", 1); put("app_type", AppConst.TYPE_API) })
    }

    /**
     * Idles the main looper after setup so the work the activity posts has run before the lists
     * are read.
     */
    private fun open() = Robolectric.buildActivity(DragAndDropActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun ids(list: List<com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel>) =
        list.map { it.liveStreamCategoryID to it.liveStreamCounter }

    private fun rows(a: DragAndDropActivity) = a.findViewById<RecyclerView>(R.id.rv_categories)
        .let { rv -> (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun eachTabListsItsCategoriesWithOneUncategorisedEntryAndNoHiddenOne() {
        val a = open()
        assertEquals(listOf("10" to 1, "-2" to 2), ids(a.liveCategoryList))
        assertEquals(listOf("20" to 1, "custom7" to 0, "-3" to 1), ids(a.movieCategoryList))
        assertEquals(listOf("40" to 1, "-5" to 1), ids(a.seriesCategoryList))
        assertEquals(listOf("My custom list (1)", "Uncategorised (2)"), rows(a))
        a.findViewById<TextView>(R.id.tab_series).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Shows (1)", "Uncategorised (1)"), rows(a))
    }

    @Test
    fun aMoveIsStoredAndSurvivesReloadWithoutDoubles() {
        val a = open()
        val rv = a.findViewById<RecyclerView>(R.id.rv_categories)
        // Clicking the second row and then the first is expected to swap them, as the assertions
        // below show.
        rv.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        rv.getChildAt(0).performClick()
        val recent = a.findViewById<TextView>(R.id.tv_recently_added)
        waitFor { recent.text.isNotEmpty() }
        // The line reports 2 movies and 2 series, the same as the two of each imported.
        assertEquals("Recently added: 2 movies, 2 series", recent.text.toString())
        val stored = Common.liveStreamDBHandler.readableDatabase
            .rawQuery("SELECT category_id, stream_type, position FROM sorting", null)
            .use { c -> generateSequence { if (c.moveToNext()) "${c.getString(0)}/${c.getString(1)}/${c.getInt(2)}" else null }.toList() }
        // The sorting table holds one row for each live category with its new position: 0 for
        // Uncategorised and 1 for My custom list.
        assertEquals(listOf("-2/live/0", "10/live/1"), stored)
        assertEquals(listOf("-2" to 2, "10" to 1), ids(a.liveCategoryList))
        // The live move leaves the movie list at its three entries.
        assertEquals(3, a.movieCategoryList.size)
        assertEquals(listOf("Uncategorised (2)", "My custom list (1)"), rows(a))
        // A fresh activity reads the stored order and still lists each category only once.
        assertEquals(listOf("-2" to 2, "10" to 1), ids(open().liveCategoryList))
    }
}
