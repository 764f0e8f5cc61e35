package com.nortaza.rafalemaxtvtvboxapp.repository

import com.google.gson.JsonObject
import com.nortaza.rafalemaxtvtvboxapp.Stub
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.TMDBImagesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodInfoCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodInfoCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.startStub
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.nortaza.rafalemaxtvtvboxapp.webrequest.RetrofitPost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {
    private lateinit var stub: Stub
    private lateinit var repo: ImportDataRepository

    @Before
    fun setUp() {
        stub = startStub()
        repo = ImportDataRepository(CustomNetworkRepositoryClass(RuntimeEnvironment.getApplication()))
    }

    private fun fetch(call: suspend (Ref.ObjectRef<Any?>) -> Unit): Any? =
        Ref.ObjectRef<Any?>().also { runBlocking { call(it) } }.element

    /** The HTTP status the call fails with; the ref it was given keeps its earlier value. */
    private fun failure(call: suspend (Ref.ObjectRef<Any?>) -> Unit): Int {
        val ref = Ref.ObjectRef<Any?>().apply { element = "before" }
        val code = try { runBlocking { call(ref) }; 200 } catch (e: HttpException) { e.code() }
        assertEquals("before", ref.element)
        return code
    }

    @Test
    fun playlistServerCalls() {
        val u = stub.username
        val p = stub.password
        val movies = fetch { fetchVodStreams(it, repo, u, p) } as List<VodStreamsCallback>
        assertEquals(listOf("101" to "10", "102" to "11"), movies.map { it.streamId to it.categoryId })
        assertEquals("Drama", (fetch { fetchSeriesCategories(it, repo, u, p) } as List<GetSeriesStreamCategoriesCallback>).single().categoryName)
        assertEquals("201", (fetch { fetchSeriesStreams(it, repo, u, p) } as List<GetSeriesStreamCallback>).single().seriesId)
        val movie = fetch { vodInfoRequest(repo, it, u, p, 101) } as VodInfoCallback
        assertEquals(listOf("603", "8160", "mkv"), listOf(movie.info?.tmdbId, movie.info?.durationSecs, movie.movieData?.containerExtension))

        // The calls login, import and the series screen make.
        val auth = repo.authRepo
        runBlocking {
            assertEquals("Active", auth.authenticate(u, p).userInfo?.status)
            assertEquals("Expired", auth.authenticate("expired", "expired-pass").userInfo?.status)
            assertEquals(listOf("News", "Sports"), auth.getLiveCategories(u, p).map { it.categoryName })
            assertEquals(listOf("Action", "Comedy"), auth.getVodCategories(u, p).map { it.categoryName })
            assertEquals(listOf("news1.stub", "news2.stub", "sport1.stub"), auth.getLiveStreams(u, p).map { it.epgChannelId })
            val episode = auth.getSeriesInfo(u, p, "201").episodes!!["1"]!!.first()
            assertEquals(listOf("2011", "Winter Is Stubbed", "mp4", "8", "5430"),
                listOf(episode.id, episode.title, episode.containerExtension, episode.info?.rating, episode.info?.durationSecs))
            val guide = auth.getXMLTV(u, p)
            val day = DateTimeFormatter.BASIC_ISO_DATE
            for (date in listOf(LocalDate.now(), LocalDate.now().plusDays(1))) {
                assertTrue(guide, guide.contains("<programme start=\"${day.format(date)}180000"))
            }
        }

        // A wrong password is refused with 401, login included.
        assertEquals(401, failure { fetchVodStreams(it, repo, u, "wrong") })
        assertEquals(401, failure { it.element = repo.authRepo.authenticate(u, "wrong") })
    }

    @Test
    fun tokenApiCalls() {
        val t = stub.token
        assertEquals(listOf("5001"), (fetch { fetchVodStreamsOneStreamAPI(it, repo, t) } as VodStreamsCallbackOneStream).content?.map { it.id })
        assertEquals(listOf("Action"), (fetch { fetchMovieCategoriesOneStreamAPI(it, repo, t) } as LiveStreamCategoriesCallbackOneStream).content?.map { it.name })
        assertEquals(listOf("Drama"), (fetch { fetchSeriesCategoriesOneStreamAPI(it, repo, t) } as LiveStreamCategoriesCallbackOneStream).content?.map { it.name })
        assertEquals(listOf("1399"), (fetch { fetchSeriesStreamsOneStreamAPI(it, repo, t) } as GetSeriesStreamCallbackOneStream).content?.map { it.tmdbId })
        assertEquals("603", (fetch { vodInfoRequestOneStream(repo, it, "5001", t) } as VodInfoCallbackOneStream).content?.tmdbId)
        runBlocking {
            val token = repo.authRepo.loginOneStream(stub.username, stub.password).authTokenOneStream!!
            assertEquals(2, repo.authRepo.getLiveStreamsOneStreamAPI(token).content?.size)
            assertEquals(2, repo.authRepo.getLiveCategoriesOneStreamAPI(token).content?.size)
        }
        assertEquals(401, failure { fetchVodStreamsOneStreamAPI(it, repo, "wrong-token") })
        assertEquals(401, failure { it.element = repo.authRepo.loginOneStream(stub.username, "wrong") })
    }

    @Test
    fun titleImages() {
        val movie = fetch { requestTMDBMovieTitleImage(it, repo, "603") } as TMDBImagesCallback
        assertEquals(listOf("/stub-movie-logo-en.png"), movie.logos?.map { it.filePath })
        val series = fetch { requestSeriesTitleImages(it, repo, "1399") } as TMDBImagesCallback
        assertEquals(listOf("/stub-series-logo-en.png"), series.logos?.map { it.filePath })
        AppConst.TMDB_API_KEY = "wrong"
        assertEquals(401, failure { requestTMDBMovieTitleImage(it, repo, "603") })
    }

    @Test
    fun panelPublishedDataAndDns() {
        fun form(action: String, salt: String = AppConst.SBP_PANEL_SALT) = JsonObject().apply {
            Common.GetRandomNumber()
            val date = SimpleDateFormat("yyyy-MM").format(Date())
            addProperty("a", AppConst.SBP_PANEL_API_USERNAME)
            addProperty("s", AppConst.SBP_PANEL_API_PASSWORD)
            addProperty("r", Common.randomNumber)
            addProperty("d", date)
            addProperty("sc", Common.md5("${AppConst.SBP_PANEL_API_USERNAME}*$salt*${Common.randomNumber}*$date"))
            addProperty("action", action)
            addProperty("deviceid", Common.getDeviceUUID(RuntimeEnvironment.getApplication()))
        }
        val panel = Common.retrofitObjectFirebase(RuntimeEnvironment.getApplication())!!.create(RetrofitPost::class.java)
        val data = panel.getAllPublishedDataFromSBPPanel(form(AppConst.ACTION_GET_PUBLISHED_DATA)).execute().body()!!
        assertEquals("success", data.result)
        assertEquals("${stub.url}/app.apk", data.apkVersion?.data?.appdownloadlink)
        assertEquals("6", data.getLastUpdatedTime()?.nextRequestTime)
        assertEquals("Sports pack", data.getAllCombinedashrequest()?.dashboard?.data?.single()?.title)
        assertEquals(listOf("Welcome", "Maintenance"), data.getAnnouncements()?.data?.map { it.title })
        assertEquals("local", data.getAppStoragePreferences()?.data?.mode)
        assertEquals(listOf(stub.url), panel.getDNSFromSBPPanel(form("get-dns")).execute().body()?.dns)
        assertEquals("error", panel.getAllPublishedDataFromSBPPanel(form(AppConst.ACTION_GET_PUBLISHED_DATA, "wrong")).execute().body()?.result)
    }
}
