package com.nortaza.rafalemaxtvtvboxapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.nortaza.rafalemaxtvtvboxapp.activity.DashboardTVActivity
import com.nortaza.rafalemaxtvtvboxapp.activity.LoginActivity
import com.nortaza.rafalemaxtvtvboxapp.activity.SplashActivity
import com.nortaza.rafalemaxtvtvboxapp.utils.MyFirebaseMessagingService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The README's start command, the host's part of running the app: starts the stubs/ server on its
 * default port, opens the launcher under Robolectric and follows each screen the app opens, printing
 * its text and saving a screenshot in target/screens/. With -Dlogin.user and -Dlogin.password (and
 * -Dlogin.server, the stub server by default; -Dlogin.tokenbased=true for a token-based account) it
 * fills the login form and presses the button.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class StartApp {
    @Test
    fun start() {
        val server = "http://127.0.0.1:" + StubServer.start(18080)
        // The README's settings for the stub, each unless given with -D; AppConst reads them when it loads.
        val data = StubServer.loadData()
        val panel = data.getAsJsonObject("panel")
        mapOf(
            "panel.username" to panel["username"].asString, "panel.password" to panel["password"].asString, "panel.salt" to panel["salt"].asString,
            "tmdb.apikey" to data.getAsJsonObject("tmdb")["apikey"].asString, "tmdb.url" to "$server/tmdb/3/", "tmdb.images" to "$server/tmdb/t/p/original",
            "onestream.url" to "$server/onestream/", "remoteconfig.file" to "stubs/remote-config.json"
        ).forEach { (name, value) -> System.setProperty("rafalemax.$name", System.getProperty("rafalemax.$name", value)) }
        var intent: Intent? = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        var screen = 0
        var controller: ActivityController<Activity>? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .also { controller?.pause()?.stop(); controller = it }.setup().get()
            if (activity is LoginActivity && System.getProperty("login.user") != null) {
                activity.requireViewById<EditText>(R.id.et_server_url).setText(System.getProperty("login.server", server))
                activity.requireViewById<EditText>(R.id.et_username).setText(System.getProperty("login.user"))
                activity.requireViewById<EditText>(R.id.et_password).setText(System.getProperty("login.password", ""))
                activity.requireViewById<CompoundButton>(R.id.tb_account_type).isChecked = System.getProperty("login.tokenbased").toBoolean()
                activity.requireViewById<View>(R.id.bt_login).performClick()
            }
            // The screen is shown once it opens the next one, or after 10 s.
            val deadline = System.currentTimeMillis() + 10_000
            intent = null
            while (intent == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            }
            show(activity, ++screen)
        }
        if (controller?.get() is DashboardTVActivity) push(server, screen)
    }

    /**
     * Google's part on the dashboard: a token and a panel-update message to the app's messaging service
     * (with -Dpush.data the stub answers from that data file from then on), Later on the update dialog,
     * then a notification message. Each dialog that opens is shown.
     */
    private fun push(server: String, screen: Int) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("start-token")
        System.getProperty("push.data")?.let { System.setProperty("rafalemax.stub.data", it) }
        var shown = ShadowDialog.getLatestDialog()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("type", "panel_update").build())
        var n = screen
        fun next(): Dialog? {
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it !== shown && it.isShowing } ?: continue
                repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } // its image loads
                show(dialog.window!!.decorView, ++n, "Dialog")
                return dialog.also { shown = it }
            }
            return null
        }
        next()?.findViewById<View>(R.id.btn_cancel)?.performClick()
        next()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "notification", "title" to "RafaleMax",
            "message" to "A push message from the start run.", "image" to "$server/images/push.png")).build())
        next()
    }

    private fun show(activity: Activity, screen: Int) = show(activity.window.decorView, screen, activity.javaClass.simpleName)

    private fun show(root: View, screen: Int, name: String) {
        println("=== Screen $screen: $name")
        fun printTexts(view: View) {
            if (view is TextView && view.isShown) {
                val text = if (view.text.isEmpty()) view.hint ?: "" else view.transformationMethod?.getTransformation(view.text, view) ?: view.text
                if (text.isNotEmpty()) println("    $text")
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$screen-$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("    (screenshot: $file)")
    }
}
