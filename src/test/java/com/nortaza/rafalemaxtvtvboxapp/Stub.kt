package com.nortaza.rafalemaxtvtvboxapp

import android.os.Looper
import com.google.gson.JsonParser
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** The stubs/ server: its playlist-server URL, its account, and a token of its token-based API. */
class Stub(val url: String, val username: String, val password: String, val token: String)

/**
 * Starts the stubs/ server once per JVM on a free port and points the app at it: AppConst's panel
 * URL, credentials and salt, the token-based and movie-image APIs' URLs and key, and the server URL
 * in the current application's login preferences. Call it in each test (e.g. in @Before).
 */
fun startStub(): Stub {
    val url = System.getProperty("rafalemax.stub.url")
        ?: "http://127.0.0.1:${StubServer.start(0)}".also { System.setProperty("rafalemax.stub.url", it) }
    val data = StubServer.loadData()
    val panel = data.getAsJsonObject("panel")
    AppConst.SBP_PANEL_BASE_URL = "$url/"
    AppConst.SBP_PANEL_API_USERNAME = panel["username"].asString
    AppConst.SBP_PANEL_API_PASSWORD = panel["password"].asString
    AppConst.SBP_PANEL_SALT = panel["salt"].asString
    AppConst.TMDB_API_KEY = data.getAsJsonObject("tmdb")["apikey"].asString
    AppConst.TMDB_BASE_URL = "$url/tmdb/3/"
    AppConst.ONESTREAM_BASE_URL = "$url/onestream/"
    Common.loginPrefs(RuntimeEnvironment.getApplication()).edit().putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, url).commit()
    val user = data.getAsJsonArray("users")[0].asJsonObject
    val username = user["username"].asString
    val password = user["password"].asString
    val login = URL("$url/onestream/auth/login").openConnection() as HttpURLConnection
    login.doOutput = true
    login.outputStream.use { it.write("username=$username&password=$password".toByteArray()) }
    val token = JsonParser.parseReader(login.inputStream.reader()).asJsonObject["token"].asString
    return Stub(url, username, password, token)
}

/** Runs the main looper until [done] holds; fails after 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}
