package com.nortaza.rafalemaxtvtvboxapp.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.Stub
import com.nortaza.rafalemaxtvtvboxapp.database.LiveStreamDBHandler
import com.nortaza.rafalemaxtvtvboxapp.model.Domain
import com.nortaza.rafalemaxtvtvboxapp.model.ImportStatusModel
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel
import com.nortaza.rafalemaxtvtvboxapp.repository.MyCustomRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.startStub
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst.TYPE_API
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst.TYPE_ONESTREAM_API
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.nortaza.rafalemaxtvtvboxapp.utils.RemoteConfigManager
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The start: splash (SplashViewModel behind the launcher), login and import, against the stubs/ server. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repo = MyCustomRepositoryClass()
    private val config = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
    private lateinit var stub: Stub

    @Before
    fun setUp() {
        stub = startStub()
        Common.liveStreamDBHandler = LiveStreamDBHandler(app)
        Common.repo = repo
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        domains("${stub.url}/missing/", "${stub.url}/")
    }

    private fun domains(vararg urls: String) = config.writeText(JSONObject().put("sbp_panel_domains",
        JSONArray(urls.mapIndexed { i, url -> JSONObject().put("name", "d$i").put("url", url) })).toString())

    /** The only stored user. */
    private fun user(password: String = stub.password, username: String = stub.username, type: String = TYPE_API, server: String = stub.url): Int {
        repo.getAllUsers().forEach { repo.deleteUserAPI(it.id) }
        return repo.addUser(MultiUserDBModel().also { it.magportal = server; it.username = username; it.password = password; it.loggedInUsing = type })
    }

    /** Idles until the activity opens a screen or shows a message other than [waitingText]; the screen's class name and the message. */
    private fun run(activity: Activity, messageId: Int, waitingText: String = ""): Pair<String?, String> {
        val message = activity.requireViewById<TextView>(messageId)
        val deadline = System.currentTimeMillis() + 15_000
        var next: Intent? = null
        while (next == null && message.text.toString() in setOf("", waitingText) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            next = shadowOf(app).nextStartedActivity
        }
        return next?.component?.className to message.text.toString()
    }

    private fun splash() = run(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), R.id.tv_splash_message,
        app.getString(R.string.authorizing_playlist))

    private fun opened(screen: Class<*>) = screen.name to app.getString(R.string.authorizing_playlist)
    private fun refused(messageId: Int, vararg args: Any) = null to app.getString(messageId, *args)

    private fun importStatus(date: Long) = repo.importDataStatusArrayList(arrayListOf(ImportStatusModel().also { it.type = "live"; it.status = "1"; it.date = date }), TYPE_API)

    @Test
    fun splashGoesToLoginOrThroughThePanelDNSToImportOrDashboard() {
        assertEquals(LoginActivity::class.java.name to "", splash())

        // The first panel domain fails and the next answers; the user's id and app type are stored.
        val id = user()
        assertEquals(opened(ImportDataActivity::class.java), splash())
        assertEquals(id to TYPE_API, Common.getUserID(app) to Common.getCurrentAPPType(app))

        // Imported today: dashboard; imported two days ago with daily auto-update: import again.
        importStatus(System.currentTimeMillis())
        assertEquals(opened(DashboardTVActivity::class.java), splash())
        repo.deleteImportStatusForUser(id, TYPE_API)
        importStatus(System.currentTimeMillis() - Duration.ofDays(2).toMillis())
        assertEquals(opened(ImportDataActivity::class.java), splash())

        // With the server built in, an activation-code user is validated on the playlist server.
        AppConst.HARDCODED = true
        try {
            user(type = AppConst.TYPE_CODES)
            assertEquals(opened(ImportDataActivity::class.java), splash())
        } finally {
            AppConst.HARDCODED = false
        }
    }

    @Test
    fun splashShowsWhyItStops() {
        user()
        domains("${stub.url}/missing/")
        assertEquals(refused(R.string.panel_dns_not_received), splash())
        domains("${stub.url}/")
        user(server = stub.url.replace("127.0.0.1", "localhost"))
        assertEquals(refused(R.string.dns_not_available_in_client_area), splash())
        user(password = "wrong")
        assertEquals(refused(R.string.invalid_username_or_password), splash())
        user("expired-pass", "expired")
        assertEquals(refused(R.string.playlist_status, "Expired"), splash())
    }

    @Test
    fun splashLogsInWithTheTokenBasedAPI() {
        user(type = TYPE_ONESTREAM_API)
        assertEquals(opened(ImportDataActivity::class.java), splash())
        assertEquals(TYPE_ONESTREAM_API, Common.getCurrentAPPType(app))
        user("expired-pass", "expired", TYPE_ONESTREAM_API)
        assertEquals(refused(R.string.account_expired), splash())
    }

    @Test
    fun remoteConfigGivesTheDomainsOrFallsBackOnBadData() {
        RemoteConfigManager.init()
        RemoteConfigManager.fetchAndActivate()
        assertEquals(listOf(Domain("d0", "${stub.url}/missing/"), Domain("d1", "${stub.url}/")), RemoteConfigManager.getDomains())
        config.writeText("""{"sbp_panel_domains": "[{\"name\": \"no url\"}]"}""")
        RemoteConfigManager.fetchAndActivate()
        assertEquals(listOf("Fallback Primary", "Fallback Backup"), RemoteConfigManager.getDomains().map { it.name })
    }

    @Test
    fun loginChecksTheFormAndSavesTheUser() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fun submit(vararg fields: String, type: String = TYPE_API): Pair<String?, String> {
            listOf(R.id.et_server_url, R.id.et_username, R.id.et_password).forEachIndexed { i, id -> login.requireViewById<EditText>(id).setText(fields[i]) }
            login.requireViewById<CompoundButton>(R.id.tb_account_type).isChecked = type == TYPE_ONESTREAM_API
            login.requireViewById<TextView>(R.id.tv_login_message).text = ""
            login.requireViewById<TextView>(R.id.bt_login).performClick()
            return run(login, R.id.tv_login_message)
        }
        assertEquals(refused(R.string.please_fill_all_fields), submit(stub.url, stub.username, ""))
        assertEquals(refused(R.string.dns_not_available_in_client_area), submit(stub.url.replace("127.0.0.1", "localhost"), stub.username, stub.password))
        assertEquals(0, repo.getAllUsers().size)
        assertEquals(refused(R.string.invalid_username_or_password), submit(stub.url, stub.username, "wrong"))
        for (type in listOf(TYPE_API, TYPE_ONESTREAM_API)) {
            repo.getAllUsers().forEach { repo.deleteUserAPI(it.id) }
            AppConst.SBP_PANEL_BASE_URL = ""
            assertEquals(ImportDataActivity::class.java.name to "", submit(stub.url, stub.username, stub.password, type = type))
            // The next panel domain answered, and the dashboard after import reads the panel there.
            assertEquals("${stub.url}/", AppConst.SBP_PANEL_BASE_URL)
            val saved = repo.getAllUsers().single()
            assertEquals(listOf(stub.url, stub.username, stub.password, type), listOf(saved.magportal, saved.username, saved.password, saved.loggedInUsing))
            assertEquals(saved.id to type, Common.getUserID(app) to Common.getCurrentAPPType(app))
        }
        val import = Robolectric.buildActivity(ImportDataActivity::class.java).setup().get()
        assertEquals(DashboardTVActivity::class.java.name, run(import, R.id.tv_import_status, app.getString(R.string.importing_content)).first)
    }

    @Test
    fun importStoresWhatTheStubServes() {
        for (type in listOf(TYPE_API, TYPE_ONESTREAM_API)) {
            Common.loginPrefs(app).edit().putInt(AppConst.LOGIN_PREF_USER_ID, user(type = type)).putString(AppConst.LOGIN_PREF_CURRENT_APP_TYPE, type).commit()
            // Twice: a second import replaces the first.
            repeat(2) {
                val import = Robolectric.buildActivity(ImportDataActivity::class.java).setup().get()
                assertEquals(DashboardTVActivity::class.java.name, run(import, R.id.tv_import_status, app.getString(R.string.importing_content)).first)
            }
            val h = Common.liveStreamDBHandler
            val now = System.currentTimeMillis()
            // Streams (live, movie, series), movie categories and guide programmes on air, then the parts marked imported.
            val counts = listOf("live", "movie", "series").map { h.getStreamsCount(it) } +
                repo.getAllMovieCategoriesFromMainTable().size + h.getEPGProgrammes("news1.stub", now, now + 1).size
            assertEquals(if (type == TYPE_API) listOf(3, 2, 1, 2, 1) else listOf(2, 1, 1, 1, 0), counts)
            assertEquals(listOf("News", "Sports"), h.getAllliveCategories().map { it.liveStreamCategoryName })
            assertEquals(listOf("live", "movies", "series") + (if (type == TYPE_API) listOf("epg") else listOf()),
                repo.getImportStatusList().filter { it.status == "1" }.map { it.type })
        }
    }
}
