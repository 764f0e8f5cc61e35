/*
 * Robolectric tests of the dashboard against the local stub server. They cover loading the panel's
 * published data on open, push messages (panel updates and notifications) delivered through
 * MyFirebaseMessagingService, downloading an update APK, and the announcements screen. setUp
 * points the app at the stub before each test. The helpers open a dashboard and wait until its
 * content shows, build the service to feed it a message, and wait for a dialog with a given top
 * title. The assertions hard-code values the stub's data is expected to return, such as two
 * announcements, app version 2 and one ad.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.Stub
import com.nortaza.rafalemaxtvtvboxapp.callback.GetApkVersionCallback
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel
import com.nortaza.rafalemaxtvtvboxapp.startStub
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.nortaza.rafalemaxtvtvboxapp.utils.MyFirebaseMessagingService
import com.nortaza.rafalemaxtvtvboxapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DashboardPanelTest {
    private lateinit var stub: Stub

    @Before
    fun setUp() {
        stub = startStub()
    }

    /**
     * The dashboard counts as opened once ll_content is visible. waitFor idles the main looper
     * meanwhile and fails after 10 s if the content never shows.
     */
    private fun openDashboard(): DashboardTVActivity {
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java).setup().get()
        waitFor { dashboard.findViewById<View>(R.id.ll_content).visibility == View.VISIBLE }
        return dashboard
    }

    /** This data as a message to the app's messaging service. */
    private fun message(vararg data: Pair<String, String>) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("a").setData(mapOf(*data)).build())

    /** A user and a push token, then a panel-update message. */
    private fun panelUpdated() {
        Common.repo.addUser(MultiUserDBModel().apply { username = stub.username; password = stub.password; magportal = stub.url })
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("push-token")
        message("type" to "panel_update")
    }

    /**
     * The test polls the latest dialog's container_top text instead of taking the latest dialog at
     * once, because the dialogs appear after asynchronous work and one can follow another.
     */
    private fun latestDialogTitled(title: String): Dialog {
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.container_top)?.text?.toString() == title }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun openingStoresThePanelDataAndLoadsTheContentWithTheBadge() {
        // Firebase mode is set before opening so the test can see the panel data switch it to
        // local mode.
        Common.setAppStoragePreferenceMode(RuntimeEnvironment.getApplication(), AppConst.APP_STORAGE_PREF_MODE_FIREBASE)
        val dashboard = openDashboard()

        assertEquals(listOf("Welcome", "Maintenance"), Common.getAnnouncementsList(dashboard).map { it.title })
        // The badge reads 2, the same as the two stored announcements.
        assertEquals("2", dashboard.findViewById<TextView>(R.id.tv_announcement_badge).text.toString())
        assertEquals("2", Common.getApkVersionData(dashboard).appversion)
        assertTrue(dashboard.APK_UPDATED_ON_FIRST_TIME)
        assertEquals("Try the new sports pack", Common.getDashboardAdList(dashboard).single().text)
        assertEquals(AppConst.APP_STORAGE_PREF_MODE_LOCAL, Common.getAppStoragePreferenceMode(dashboard))
        assertNull("opening shows no dialog", ShadowDialog.getLatestDialog())
        dashboard.findViewById<View>(R.id.tv_announcements).performClick()
        assertEquals(AllAnnouncementsSBPPanelActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)

        // A panel that refuses the request still leaves the content to load.
        AppConst.SBP_PANEL_API_PASSWORD = "changed"
        openDashboard()
    }

    @Test
    fun panelUpdateShowsTheUpdateThenLaterGoesOnToTheStoragePreferenceAndTheChangedAds() {
        val dashboard = openDashboard()
        // Clearing the stored ads and setting Firebase mode first means the panel update brings
        // both a changed ad list and a storage-mode change.
        Common.setDashboardAdList(dashboard, null)
        Common.setAppStoragePreferenceMode(dashboard, AppConst.APP_STORAGE_PREF_MODE_FIREBASE)
        panelUpdated()

        // The dialogs come one after another. The update dialog comes first, then the
        // storage-preference dialog once the update is cancelled, then the ad dialog once that one
        // is dismissed.
        val update = latestDialogTitled("Update available")
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.viewDialogShadow).visibility)
        update.findViewById<View>(R.id.btn_cancel).performClick()
        val storage = latestDialogTitled("Storage preference changed")
        assertEquals("Your data is now kept on this device.", storage.findViewById<TextView>(R.id.title_exit_app).text.toString())
        storage.findViewById<View>(R.id.btn_exit).performClick()
        assertEquals(AppConst.APP_STORAGE_PREF_MODE_LOCAL, Common.getAppStoragePreferenceMode(dashboard))
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals("Try the new sports pack", ad.findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun updateDownloadsTheApkAndAsksToInstallItAndAFailedDownloadSaysSo() {
        val dashboard = openDashboard()
        // An older file under the unversioned name is left in place, and the download is still
        // expected to save to RafaleMax TV-2.apk.
        File(dashboard.getExternalFilesDir(null), "RafaleMax TV.apk").writeText("an earlier update")
        panelUpdated()
        latestDialogTitled("Update available").findViewById<View>(R.id.btn_exit).performClick()
        // Moving the looper clock ahead by 500 ms lets delayed main-thread work run before the
        // test polls for the install intent.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        waitFor { shadowOf(dashboard).peekNextStartedActivity() != null }
        val install = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The install intent carries a content URI from the app's ApkProvider, with the space in
        // the file name percent-encoded.
        assertEquals("content://com.nortaza.rafalemaxtvtvboxapp.ApkProvider/downloads/RafaleMax%20TV-2.apk", install.data.toString())
        val apk = File(dashboard.getExternalFilesDir(null), "RafaleMax TV-2.apk")
        assertEquals("stub apk 1.1\n", apk.readText())

        apk.delete()
        // The stored version data points at missing.apk. checkAppUpdate is then called directly,
        // so a second download starts without another push message.
        Common.setApkVersion(dashboard, GetApkVersionCallback().ApkVersionPreference().apply { appversion = "2"; appdownloadlink = "${stub.url}/missing.apk" })
        dashboard.checkAppUpdate()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
        // A failed download must leave no file behind.
        assertFalse(apk.exists())
    }

    @Test
    fun announcementsListShowsTheAnnouncementsWhenTheyArrive() {
        val screen = Robolectric.buildActivity(AllAnnouncementsSBPPanelActivity::class.java).setup().get()
        val list = screen.findViewById<LinearLayout>(R.id.ll_announcements)
        // Before any panel data arrives, the empty-state text shows.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_no_announcements).visibility)
        panelUpdated()
        // The screen that is already open must refresh itself from the panel-update message
        // without being reopened.
        waitFor { list.childCount == 2 }
        // Each row's text is the announcement's title and body joined by a newline.
        assertEquals("Welcome\nWelcome to RafaleMax.", (list.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_no_announcements).visibility)
    }

    @Test
    fun notificationMessageShowsItsDialogOverTheDimmedScreen() {
        val dashboard = openDashboard()
        message("type" to "notification", "title" to "Match", "message" to "At 21:00", "image" to "${stub.url}/images/push.png")
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Match", dialog.findViewById<TextView>(R.id.tv_push_title).text.toString())
        assertEquals("At 21:00", dialog.findViewById<TextView>(R.id.tv_push_message).text.toString())
        val image = dialog.findViewById<ImageView>(R.id.iv_push_image)
        // The image loads from the stub's URL without blocking, so the test polls until the
        // ImageView has a drawable.
        waitFor { image.drawable != null }
        assertTrue(image.drawable is BitmapDrawable)
        val shadow = dashboard.findViewById<View>(R.id.viewDialogShadow)
        assertEquals(View.VISIBLE, shadow.visibility)
        dialog.findViewById<View>(R.id.btn_push_close).performClick()
        ShadowLooper.idleMainLooper()
        // Closing the push dialog must hide the dashboard's shadow again.
        assertEquals(View.GONE, shadow.visibility)
    }
}
