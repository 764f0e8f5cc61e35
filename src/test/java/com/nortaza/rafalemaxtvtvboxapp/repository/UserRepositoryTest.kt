package com.nortaza.rafalemaxtvtvboxapp.repository

import android.content.ContentValues
import android.database.DatabaseUtils
import com.nortaza.rafalemaxtvtvboxapp.callback.*
import com.nortaza.rafalemaxtvtvboxapp.database.LiveStreamDBHandler
import com.nortaza.rafalemaxtvtvboxapp.model.*
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst.TYPE_API
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst.TYPE_ONESTREAM_API
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var h: LiveStreamDBHandler
    private lateinit var repo: MyCustomRepositoryClass
    private lateinit var store: UserRepository

    @Before
    fun setUp() {
        h = LiveStreamDBHandler(app)
        Common.liveStreamDBHandler = h
        repo = MyCustomRepositoryClass()
        Common.repo = repo
        store = UserRepository(repo, CustomNetworkRepositoryClass(app), app)
        login(1)
    }

    private fun login(id: Int, type: String = TYPE_API) = Common.loginPrefs(app).edit()
        .putInt(AppConst.LOGIN_PREF_USER_ID, id).putString(AppConst.LOGIN_PREF_CURRENT_APP_TYPE, type).commit()

    private fun live(id: String, cat: String?) = LiveStreamsCallback().apply { streamId = id; name = "ch$id"; categoryId = cat }
    private fun movie(id: String, cat: String?, at: String = "1") = VodStreamsCallback().apply { streamId = id; categoryId = cat; added = at }
    private fun series(id: String, cat: String?, at: String = "1") = GetSeriesStreamCallback().apply { seriesId = id; categoryId = cat; lastModified = at }
    private fun liveCat(id: String) = LiveStreamCategoriesCallback().apply { categoryId = id; categoryName = "c$id" }
    private fun oneStreamCat(id: String) = LiveStreamCategoriesCallbackOneStream().Content().apply { this.id = id }
    private fun rows(table: String) = DatabaseUtils.queryNumEntries(h.readableDatabase, table).toInt()

    private suspend fun addContent() {
        store.addAllAvailableChannel(listOf(live("1", "10"), live("2", "99"), live("3", null)), "import")
        store.addLiveCategories(listOf(liveCat("10")), "import")
        store.addAllAvailableMovies(listOf(movie("5", "20")), "import")
        store.addAllSeriesStreams(arrayListOf(series("9", "40")), "import")
        store.addSeriesCategories(arrayListOf(GetSeriesStreamCategoriesCallback().apply { categoryId = "40" }), "import")
    }

    @Test
    fun contentAndCategoriesAreStoredAndCountedPerUser() = runBlocking<Unit> {
        addContent()
        assertTrue(store.addMovieCategories(listOf(VodCategoriesCallback().apply { categoryId = "20"; parentId = "0" },
            VodCategoriesCallback().apply { categoryId = "21"; parentId = "20" }), "import"))
        assertEquals(listOf(3, 1, 1), listOf("live", "movie", "series").map { h.getStreamsCount(it) })
        assertEquals("c10" to 1, h.getAllliveCategories().single().let { it.liveStreamCategoryName to it.liveStreamCounter })
        assertEquals(listOf("20"), store.getAllMovieCategoriesHavingParentIdZeroForParental().map { it.liveStreamCategoryID })
        assertEquals(2, store.getAllMovieCategoriesFromMainTable().size)
        assertEquals(listOf(1), store.getAllSeriesCategoriesForParental().map { it.liveStreamCounter })
        assertEquals("ch2", h.getSingleLiveMovieInfoFromDB("2", "live")!!.name)
        assertNull(h.getSingleLiveMovieInfoFromDB("5", "live"))

        // The token-based forms store for the logged-in user only; a null list stores nothing.
        login(2, TYPE_ONESTREAM_API)
        assertTrue(store.addAllAvailableChannelOneStreamAPI(arrayListOf(LiveStreamsCallbackOneStreamAPI().Content().apply { id = "7"; categoryId = "30" }), "import"))
        assertTrue(store.addAllAvailableMoviesOneStreamAPI(arrayListOf(VodStreamsCallbackOneStream().Content().apply { id = "8" }), "import"))
        assertTrue(store.addAllSeriesStreamsOneStreamAPI(arrayListOf(GetSeriesStreamCallbackOneStream().Content().apply { id = "9" }), "import"))
        assertTrue(store.addLiveCategoriesOneStream(arrayListOf(oneStreamCat("30")), "import"))
        assertTrue(store.addMovieCategoriesOneStream(arrayListOf(oneStreamCat("31"))))
        assertTrue(store.addSeriesCategoriesOneStream(arrayListOf(oneStreamCat("32"))))
        assertFalse(store.addAllAvailableMoviesOneStreamAPI(null, "import"))
        assertEquals(listOf(1, 1, 1), listOf("live", "movie", "series").map { h.getStreamsCount(it) })
        assertEquals(listOf("30"), repo.allLiveCategories.map { it.liveStreamCategoryID })
        assertEquals(listOf("31", "32"), listOf(store.getAllMovieCategoriesFromMainTable(), store.getAllSeriesCategoriesFromMainTable()).map { it.single().liveStreamCategoryID })
    }

    @Test
    fun categoryScreensReadUncategorisedHiddenFavouritesAndChannels() = runBlocking<Unit> {
        addContent()
        assertEquals(2, repo.getUncatCount("-2", "live", TYPE_API, true))
        assertEquals(1, repo.getUncatCount("-3", "movie", TYPE_API, true))
        assertEquals(0, repo.getUncatCountSeries("-5", true, TYPE_API))
        assertEquals(0, repo.getUncatCount("-2", "live", TYPE_ONESTREAM_API, true))
        assertEquals(listOf("2", "3"), h.getLiveStreamsByCategory("-2").map { it.streamId })
        assertEquals(listOf("1", "2", "3"), h.getLiveStreamsByCategory("0").map { it.streamId })
        assertEquals(listOf("1"), h.getLiveStreamsByCategory("10").map { it.streamId })

        for ((cat, user) in listOf("10" to 1, "11" to 2)) h.writableDatabase.insert("hidden_categories", null,
            ContentValues().apply { put("category_id", cat); put("user_id", user) })
        assertEquals(listOf("10"), repo.getAllHiddenCategoriesFromDB(1))
    }

    @Test
    fun epgSourcesAndProgrammesPerUser() = runBlocking<Unit> {
        store.addEPGSource("playlist", "panel", "http://127.0.0.1:1/xmltv.php", "1")
        assertEquals(listOf(1, 0), listOf(1, 2).map { store.getPanelEPGSource(it) })
        fun p(ch: String, start: Long, stop: Long) = EPGProgrammeModel().apply { channelId = ch; this.start = start; this.stop = stop; title = "$ch@$start" }
        assertTrue(h.addEPGProgrammes(listOf(p("c1", 200, 300), p("c1", 0, 100), p("c1", 100, 200), p("c2", 100, 200))))
        assertEquals(listOf("c1@100", "c1@200"), h.getEPGProgrammes("c1", 150, 250).map { it.title })
        assertEquals(listOf("c1@100"), h.getEPGProgrammes("c1", 100, 200).map { it.title })
        store.makeEmptyEPGWithUserID(2, TYPE_API)
        assertEquals(4, rows("epg"))
        store.makeEmptyEPGWithUserID(1, TYPE_API)
        store.deleteAllEPGSources(1, TYPE_API)
        assertEquals(listOf(0, 0), listOf(rows("epg"), store.getPanelEPGSource(1)))
    }

    @Test
    fun sortingTable() = runBlocking<Unit> {
        fun s(cat: String, type: String) = SortingModelClass().apply { categoryId = cat; streamType = type }
        store.addSortingCategories(arrayListOf(s("1", "live"), s("2", "live"), s("3", "movie")))
        store.deleteUnavailableCategoriesFromSortingTable("1, 3")
        assertEquals(1, store.sortingTableCount())
        store.addSortingCategories(arrayListOf(s("3", "movie")))
        store.makeEmptySortingTable(false, "movie")
        assertEquals(1, store.sortingTableCount())
        store.makeEmptySortingTable(false)
        assertEquals(0, store.sortingTableCount())
    }

    @Test
    fun usersAreAddedFoundAndDeleted() = runBlocking<Unit> {
        fun u(name: String) = MultiUserDBModel().apply { this.name = name; magportal = "http://127.0.0.1:1"; username = name; password = "pw"; loggedInUsing = TYPE_API }
        val first = repo.addUser(u("ann"))
        val second = repo.addUser(u("bob"))
        assertEquals(listOf("ann", "bob"), store.getAllUsers().map { it.name })
        assertEquals(second, store.getLoggedInUserAutoID(u("bob")))
        assertEquals(listOf(-1, -1), listOf(u("eve"), null).map { store.getLoggedInUserAutoID(it) })
        store.deleteUserAPI(first)
        assertEquals(listOf(0, 1), listOf(first, second).map { store.checkUserExists(it) })
        assertEquals(TYPE_API, store.getAllUsers().single().loggedInUsing)
    }

    @Test
    fun importStatus() = runBlocking<Unit> {
        store.addImportDataStatusList(arrayListOf("live", "movies").mapTo(ArrayList()) { t -> ImportStatusModel().apply { type = t; status = "0" } }, TYPE_API)
        assertEquals(listOf(2, 0), listOf(TYPE_API, TYPE_ONESTREAM_API).map { store.getImportTableCount(it) })
        store.updateImportStatus("live", "1")
        val list = repo.importStatusList
        assertEquals(listOf("live:1", "movies:0"), list.map { "${it.type}:${it.status}" })
        assertTrue(list[0].date > 0)
        store.deleteImportStatusForUser(1, TYPE_API)
        assertEquals(0, store.getImportTableCount(TYPE_API))
    }

    @Test
    fun lastAddedAreNewestFirstAndRecentRowsGoPerType() = runBlocking<Unit> {
        store.addAllAvailableMovies(listOf(movie("a", "1", "99"), movie("b", "1", "100"), movie("c", "1", "5")), "import")
        store.addAllSeriesStreams(arrayListOf(series("x", "1", "9"), series("y", "1", "10")), "import")
        assertEquals(listOf("b", "a", "c"), store.getLastAddedMovies("dashboard", 1).map { it.streamId })
        assertEquals(listOf("b", "a", "c"), store.getLastAddedMoviesOneStreamAPI("dashboard", 1).map { it.id })
        assertEquals(listOf("y", "x"), store.getLastAddedSeries("dashboard", 1).map { it.seriesId })
        assertEquals(listOf("y", "x"), store.getLastAddedSeriesOneStreamAPI("dashboard", 1).map { it.id })
        assertTrue(store.getLastAddedMovies("dashboard", 2).isEmpty())

        val m = RecentMoviesInfoModel().apply { streamId = "a" }
        store.addToRecentMoviesSeriesInfoTable(m, "dashboard", 1)
        store.addToRecentMoviesSeriesInfoTableOneStream(m)
        store.deleteFromRecentMoviesSeriesInfoTable(1)
        assertEquals(1, rows("recent_movies_info"))
        store.deleteFromRecentMoviesSeriesInfoTableOneStream(1)
        store.addToRecentMoviesSeriesInfoTable(m, "dashboard", 1)
        store.clearRecentMoviesInfoTable("import")
        assertEquals(1, rows("recent_movies_info"))
        store.clearRecentMoviesInfoTableAccType("dashboard")
        assertEquals(0, rows("recent_movies_info"))
    }

    @Test
    fun emptyingPerUserLeavesOtherUsersRows() = runBlocking<Unit> {
        addContent()
        login(2)
        addContent()
        store.makeEmptyLiveStreams(1, TYPE_API, "import", false)
        store.makeEmptyVODStreams(1, TYPE_API, "import", false)
        store.makeEmptySeriesStreams(1, TYPE_API, "import", false)
        store.makeEmptyLiveCategory(1, TYPE_API, "import")
        store.makeEmptySeriesCategories(1, TYPE_API, "import")
        store.makeEmptyMovieCategory(1, TYPE_API, "import")
        assertEquals(listOf(3, 1, 1, 1), listOf("live", "movie", "series").map { h.getStreamsCount(it) } + h.getAllliveCategories().size)
        assertEquals(5 + 2, rows("streams") + rows("categories"))
        store.deleteDataForUser(2)
        assertEquals(0, rows("streams") + rows("categories"))
        addContent()
        store.makeEmptyLiveStreams(1, TYPE_API, "import", true)
        assertEquals(0, h.getStreamsCount("live"))
    }

    @Test
    fun playlistPictureFile() = runBlocking<Unit> {
        assertFalse(store.checkPlaylistPictureExists("ann", 1).isFileExists)
        File(app.filesDir, "playlist_pictures").mkdirs()
        File(app.filesDir, "playlist_pictures/ann_1.png").writeText("png")
        val picture = store.checkPlaylistPictureExists("ann", 1)
        assertTrue(picture.isFileExists)
        assertTrue(store.deletePlaylistPicturePath(picture.filePath!!))
        assertFalse(store.checkPlaylistPictureExists("ann", 1).isFileExists)
    }
}
