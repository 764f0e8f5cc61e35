/*
 * Base activity for the app's screens, covering setup, the admin panel's published data and in-app
 * updates. Before the activity is created it prepares the shared database handler and repository,
 * the theme and night mode, and the locale applied in attachBaseContext; it recreates itself on
 * restart if any of these login preferences changed. While a screen is in the foreground, two
 * local broadcast receivers show push messages and trigger fetchAllPublishedDataFromSBPPanel. That
 * response is stored in a fixed order: announcements, next request time, then APK version. The
 * version step either shows an update dialog or continues through storage preferences and
 * dashboard ads. Confirming the update leads to checkAppUpdate, the download dialog and the
 * package installer, with the dim shadow dispatched to each subclass's own helper.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.app.Activity
import android.app.Dialog
import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.callback.ApkDownloadListenerInterface
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAllPublishedDataFromSBPPanelCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAllcombineDashrequestCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetApkVersionCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAppStoragePreferencesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetLastUpdatedTimeCallback
import com.nortaza.rafalemaxtvtvboxapp.database.LiveStreamDBHandler
import com.nortaza.rafalemaxtvtvboxapp.player.SmartersPlayerVOD
import com.nortaza.rafalemaxtvtvboxapp.repository.MyCustomRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.nortaza.rafalemaxtvtvboxapp.utils.CustomAPKDownloaderClass
import com.nortaza.rafalemaxtvtvboxapp.utils.CustomContextWrapperClass
import com.nortaza.rafalemaxtvtvboxapp.utils.MyCustomApplicationClass
import com.nortaza.rafalemaxtvtvboxapp.utils.SmartersLog
import com.nortaza.rafalemaxtvtvboxapp.vpn.activities.VPNProfileActivity
import com.nortaza.rafalemaxtvtvboxapp.webrequest.RetrofitPost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Implementing ApkDownloadListenerInterface lets CustomAPKDownloaderClass, which is built with
 * this activity as its listener, report back through onDownloadSuccess and onDownloadFailed.
 */
open class BaseActivity : AppCompatActivity(), ApkDownloadListenerInterface {

    /**
     * APK file name shared by isApkFileExistInDownloads, installDownloadedApp and the downloader.
     * onCreate sets a plain default, and checkAppUpdate replaces it with a versioned name before
     * any of those run. An empty value makes isApkFileExistInDownloads return false.
     */
    private var fileName : String = ""
    /**
     * Kept in a field so the dismiss listener can be attached after construction. A new instance
     * replaces it on every startDownload.
     */
    private var customApkDownloaderClass : CustomAPKDownloaderClass? = null
    private var pendingDownloadUrl: String? = null
    /**
     * Reads nothing from the intent. The title, message and image come from AppConst fields, so
     * they must be filled before the broadcast is sent. The receiver is only registered between
     * onResume and onPause, so only the visible screen shows the dialog.
     */
    private val localBroadcastReceiverPushNotification: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Common.showPushNotificationDataDialog(this@BaseActivity, AppConst.NOTIFICATION_TITLE, AppConst.NOTIFICATION_MESSAGE, AppConst.NOTIFICATION_IMAGE)
        }
    }

    /**
     * Saves the panel's next request time only when result equals "success" in any letter case and
     * the value is non-empty. A null callback fails the first check, so the earlier stored time is
     * kept.
     */
    private fun lastUpdatedTimeResponseFromPanel(callbackResponse: GetLastUpdatedTimeCallback?){
        if (callbackResponse?.result.equals("success", ignoreCase = true)) {
            if (!callbackResponse?.nextRequestTime.isNullOrEmpty()){
                Common.setNextRequestTimeInHoursFromPanel(this, callbackResponse?.nextRequestTime)
            }
        }
    }

    /**
     * Central handler for one panel response. On success it stamps the fetch time and runs the
     * announcement, last-updated-time and APK steps in that order. Any failure, including an empty
     * sc, goes through panelDataNotLoaded, so the retry flag is set and the first dashboard load
     * still happens.
     */
    private fun allPublishedDataResponseFromPanel(callbackResponse: GetAllPublishedDataFromSBPPanelCallback?, requestFrom: String) {
        try {
            if (callbackResponse?.result.equals("success", ignoreCase = true)) {
                // An otherwise successful response with an empty sc is treated exactly like a
                // failed one, and nothing from it is stored.
                if (callbackResponse?.sc.isNullOrEmpty()){
                    panelDataNotLoaded(requestFrom)
                    return
                }
                // Clearing the update status here is the opposite of what panelDataNotLoaded sets,
                // so a successful fetch marks that no retry is pending.
                Common.setLastUpdatedSBPPanelTimeInMillis(this, Date().time)
                Common.setSBPPanelAPIUpdateStatus(this, false)
                newAnnouncementsReceivedFromPanel(callbackResponse?.getAnnouncements())
                lastUpdatedTimeResponseFromPanel(callbackResponse?.getLastUpdatedTime())
                // The APK step picks one of two chains. onUpdateConfirmed silently stores ads and
                // storage mode before the app is replaced. onCancelConfirmed runs the storage
                // preference step, which in turn hands over to the ad step through
                // onNextConfirmed.
                apkResponseFromPanel(callbackResponse?.apkVersion, requestFrom, onUpdateConfirmed = {
                    SmartersLog.e("panel", "onUpdateConfirmed ")
                    appAdvertiseBeforeUpdateApk(callbackResponse?.getAllCombinedashrequest(), requestFrom)
                    appStoragePreferencesBeforeApkUpdate(callbackResponse?.getAppStoragePreferences(), requestFrom)
                }, onCancelConfirmed = {
                    SmartersLog.e("panel", "onCancelConfirmed ")
                    appStoragePreferencesResponseFromPanel(callbackResponse?.getAppStoragePreferences(), requestFrom, onNextConfirmed = {
                        SmartersLog.e("panel", "onNextConfirmed ")
                        appAdvertiseResponseFromPanel(callbackResponse?.getAllCombinedashrequest(), requestFrom)
                    })
                })
                // For "onCreate", apkResponseFromPanel never shows a dialog, so the whole chain
                // has already run synchronously when the dashboard content is loaded.
                if (requestFrom == "onCreate") {
                    if (this is DashboardTVActivity) {
                        this.loadAppContent()
                    }
                }
            } else {
                panelDataNotLoaded(requestFrom)
            }
        } catch (ex: Exception) {
            panelDataNotLoaded(requestFrom)
        }
    }

    /** Without the panel's data, the panel is asked again later and the dashboard loads what it has. */
    private fun panelDataNotLoaded(requestFrom: String) {
        Common.setSBPPanelAPIUpdateStatus(this, true)
        if (requestFrom == "onCreate" && this is DashboardTVActivity) {
            this.loadAppContent()
        }
    }
    /**
     * Keeps the stored dashboard ad list in step with the panel. On the first load it stores the
     * list silently. On later requests it compares the old and new lists and only shows the ad
     * dialog on the dashboard when they differ. A non-success result leaves the stored list
     * untouched, and exceptions are swallowed.
     */
    private fun appAdvertiseResponseFromPanel(callbackResponse: GetAllcombineDashrequestCallback?, requestFrom: String) {
        try {
            if (callbackResponse?.result.equals("success", ignoreCase = true)) {
                if (requestFrom == "onCreate") {
                    // Clearing first means a first load never compares against ads left from an
                    // earlier session.
                    Common.setDashboardAdList(this, null)
                }

                val newAdvertiseList = callbackResponse?.dashboard?.data
                // add_status must equal "1" exactly. A null or "0" status, or an empty data list,
                // clears the stored ads, even though the list may contain items.
                if (newAdvertiseList.isNullOrEmpty() || !callbackResponse?.dashboard?.add_status.equals("1")) {
                    Common.setDashboardAdList(this, null)
                    return
                }

                // The first load stores the new list without a dialog. Only refreshes made while
                // the app is running can announce changed ads.
                if (requestFrom == "onCreate") {
                    Common.setDashboardAdList(this, newAdvertiseList)
                    return
                }

                val gson = Gson()
                val appAdvertiseOldList = Common.getDashboardAdList(this)

                // Convert both the old and new lists to JSON
                val oldAdJson = gson.toJson(appAdvertiseOldList)
                val newAdJson = gson.toJson(newAdvertiseList)

                // Logging JSON representation for debugging
                SmartersLog.e("dashboard", "oldJson $oldAdJson")
                SmartersLog.e("dashboard", "newJson $newAdJson")

                // Compare the old and new ad lists using JSON strings
                if (oldAdJson != newAdJson) {
                    Common.setDashboardAdList(this, newAdvertiseList)

                    // Show the advertise dialog only on the dashboard
                    if (this is DashboardTVActivity) {
                        Common.showAdvertiseDialog(this)
                    }

                    SmartersLog.e("dashboard", "Ad changed — dialog shown.")
                } else {
                    SmartersLog.e("dashboard", "Ad unchanged — no dialog shown.")
                }
            }
        } catch (ex: Exception) {
        }
    }


    /**
     * Applies the panel's storage preference mode, then continues to the next step through
     * onNextConfirmed. Every path except the changed-mode refresh calls it directly, including
     * failure and exceptions, so the ad step still runs when this step fails. In the changed-mode
     * refresh, the callback is handed to showAppStoragePreferenceChangedDialog instead.
     */
    private fun appStoragePreferencesResponseFromPanel(callbackResponse: GetAppStoragePreferencesCallback?,
                                                       requestFrom: String,
                                                       onNextConfirmed: () -> Unit) {
        try {
            if (callbackResponse?.result.equals("success", ignoreCase = true)) {
                if (requestFrom == "onCreate") {
                    // On the first load the modified-and-accept status is reset before any
                    // comparison.
                    Common.setAppStoragePreferencesModifiedAndAcceptStatus(this, "")
                }
                // Compares the stored mode with the panel's. A null data or mode is saved as
                // APP_STORAGE_PREF_MODE_LOCAL, turned into a string.
                if (Common.getAppStoragePreferenceMode(this) != callbackResponse?.data?.mode) {
                    if (requestFrom == "onCreate") {
                        // On the first load a changed mode is applied without asking the user,
                        // unlike the dialog used for later refreshes.
                        Common.setAppStoragePreferenceMode(this, (callbackResponse?.data?.mode ?: AppConst.APP_STORAGE_PREF_MODE_LOCAL).toString())
                        onNextConfirmed()
                    } else {
                        Common.showAppStoragePreferenceChangedDialog(this, callbackResponse?.data?.mode, onNextConfirmed)
                    }
                } else {
                    Common.setAppStoragePreferencesModifiedAndAcceptStatus(this, "")
                    onNextConfirmed()
                }
            } else {
                onNextConfirmed()
            }
        } catch (ex: Exception) {
            onNextConfirmed()
        }
    }

    /**
     * Variant used just before an update. It applies a changed mode silently and has no
     * continuation callback. On a non-success result or an exception it returns with the stored
     * preferences unchanged.
     */
    private fun appStoragePreferencesBeforeApkUpdate(callbackResponse: GetAppStoragePreferencesCallback?, requestFrom: String) {
        try {
            if (callbackResponse?.result.equals(
                    "success", ignoreCase = true)) {
                if (Common.getAppStoragePreferenceMode(this) != callbackResponse?.data?.mode) {
                    Common.setAppStoragePreferenceMode(this,
                        (callbackResponse
                            ?.data
                            ?.mode ?: AppConst.APP_STORAGE_PREF_MODE_LOCAL)
                            .toString())
                } else {
                    Common
                        .setAppStoragePreferencesModifiedAndAcceptStatus(this, "")
                }
            } else {
                return
            }
        } catch (ex: Exception) {
            return
        }
    }

    /**
     * Same ad rule as appAdvertiseResponseFromPanel but without any dialog or comparison. Unlike
     * that method, a non-success result clears the stored list here.
     */
    private fun appAdvertiseBeforeUpdateApk(callbackResponse: GetAllcombineDashrequestCallback?, requestFrom: String) {
        try {
            if (callbackResponse?.result.equals("success", ignoreCase = true)) {
                val newAdvertiseList = callbackResponse?.dashboard?.data
                if (newAdvertiseList.isNullOrEmpty() || !callbackResponse?.dashboard?.add_status.equals("1")) {
                    Common.setDashboardAdList(this, null)
                } else {
                    Common.setDashboardAdList(this, newAdvertiseList)
                }
            } else {
                Common.setDashboardAdList(this, null)
            }
        } catch (ex: Exception) {
            return
        }
    }

    /**
     * Stores the panel's APK version data and decides whether to offer an update. Example outside
     * "onCreate" on the dashboard: a panel appversion of 42 against an installed versionCode of 41
     * shows the dialog, while 41 or lower goes straight to onCancelConfirmed. Other screens, a
     * null data field, a failed result or an exception all continue with onCancelConfirmed.
     */
    private fun apkResponseFromPanel(callbackResponse: GetApkVersionCallback?,
                                     requestFrom: String,
                                     onUpdateConfirmed: () -> Unit,
                                     onCancelConfirmed: () -> Unit) {
        try {
            if (callbackResponse?.result.equals("success", ignoreCase = true)) {
                if (requestFrom == "onCreate") {
                    // Clearing before storing means a first load with no version data leaves
                    // nothing behind from an earlier session.
                    Common.setApkVersion(this, null)
                }
                if (callbackResponse?.data != null) {
                    if (requestFrom == "onCreate") {
                        // The first load stores the version and flags the dashboard, but never
                        // prompts. It continues with the cancel chain and returns.
                        Common.setApkVersion(this, callbackResponse?.data)
                        if (this is DashboardTVActivity) {
                            this.APK_UPDATED_ON_FIRST_TIME = true
                        }
                        onCancelConfirmed()
                        return
                    }

                    if (this is DashboardTVActivity) {
                        this.APK_UPDATED_ON_FIRST_TIME = false
                    }

                    // Saved before the comparison, so checkAppUpdate can read this data through
                    // getApkVersionData after the user confirms.
                    Common.setApkVersion(this, callbackResponse?.data)

                    if (this is DashboardTVActivity) {
                        // A null appversion becomes 0, which is never above a positive installed
                        // version code. If the conversion throws, the catch below continues with
                        // onCancelConfirmed.
                        if (callbackResponse?.data?.appversion.let {
                                it?.toInt() ?: 0
                            } > Common.getAppVersionCode(this).versionCode) {
                            showApkUpdateDialog(callbackResponse?.data, onUpdateConfirmed, onCancelConfirmed)
                        } else {
                            onCancelConfirmed()
                        }
                    } else {
                        onCancelConfirmed()
                    }
                } else {
                    Common.setApkVersion(this, null)
                    onCancelConfirmed()
                }
            } else {
                Common.setApkVersion(this, null)
                onCancelConfirmed()
            }
        } catch (ex: Exception) {
            onCancelConfirmed()
        }
    }



    /**
     * The dialog cannot be dismissed with back or an outside touch, so it only closes through one
     * of its two buttons, each of which runs one of the callbacks.
     */
    fun showApkUpdateDialog(apkVersion: GetApkVersionCallback.ApkVersionPreference?, onUpdateConfirmed : () -> Unit, onCancelConfirmed : () -> Unit) {
        val dialog = CustomDialogApkUpdated(
            this,
            apkVersion,
            onUpdateConfirmed,
            onCancelConfirmed
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Everything here runs before super.onCreate, so the theme and night mode are in place before
     * the activity sets up its views. Each step has its own try, so one failure does not skip the
     * others. The database handler and repository live in Common and are created by whichever
     * activity starts first, then reused.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            if (Common.liveStreamDBHandler == null) {
                Common.liveStreamDBHandler = LiveStreamDBHandler(this)
            }
        } catch (ex: Exception) {
        }
        try {
            if (Common.repo == null) {
                Common.repo = MyCustomRepositoryClass()
            }
        } catch (ex: Exception) {
        }
        // Default name, used until checkAppUpdate builds the versioned one.
        fileName  = getString(R.string.app_name) + ".apk"
        try {
            setTheme(Common.getTheme(this))
        } catch (ex: Exception) {
        }
        try {
            if (Common.getNightMode(this)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        } catch (ex: Exception) {
        }
        // Snapshot of language, theme and night mode, compared in onRestart.
        appliedLook = look()
        super.onCreate(savedInstanceState)
    }

    /**
     * Set in onCreate and compared in onRestart. After recreate, onCreate takes a new snapshot.
     */
    private var appliedLook = ""

    /**
     * Joins the raw stored values of the three keys with spaces; a missing key appears as "null".
     * If only the selected language changes, the strings differ and onRestart recreates the
     * screen.
     */
    private fun look() = Common.loginPrefs(this).all.let { "${it[AppConst.LOGIN_PREF_SELECTED_LANGUAGE]} ${it[AppConst.LOGIN_PREF_SELECTED_THEME]} ${it[AppConst.LOGIN_PREF_NIGHT_MODE]}" }

    /** A screen that the settings were opened over comes back in the look chosen there. */
    override fun onRestart() {
        super.onRestart()
        if (look() != appliedLook) recreate()
    }

    /**
     * Registers both receivers for the foreground period. ImportDataActivity never gets the
     * panel-refresh receiver. The dashboard badge is refreshed on every resume, so it reflects
     * announcements stored while another screen was open.
     */
    override fun onResume() {
        super.onResume()
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(localBroadcastReceiverPushNotification, IntentFilter(AppConst.ACTION_RECEIVE_NOTIFICATION_APP_FOREGROUND))
        } catch (ex: Exception) {
        }
        try {
            if (this !is ImportDataActivity) {
                LocalBroadcastManager.getInstance(this).registerReceiver(localBroadcastReceiverAllPublishedData, IntentFilter(AppConst.ACTION_UPDATE_SBP_ANNOUNCEMENTS))
            }
        } catch (ex: Exception) {
        }
        if (this is DashboardTVActivity) {
            this.updateAnnouncementBadge()
        }
    }

    /**
     * Mirrors onResume. Each unregister has its own try, because ImportDataActivity never
     * registered the second receiver.
     */
    override fun onPause() {
        super.onPause()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                localBroadcastReceiverPushNotification
            )
        } catch (ex: Exception) {
        }
        try {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(localBroadcastReceiverAllPublishedData)
        } catch (ex: Exception) {
        }
    }

    /**
     * Triggers a panel fetch only when the repository has at least one user and a Firebase token
     * is stored. The "resume" tag takes the refresh paths: update dialog, storage dialog and ad
     * comparison, instead of the silent first-load paths.
     */
    val localBroadcastReceiverAllPublishedData: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val allUsers = Common.repo?.getAllUsers() ?: ArrayList()
                if (allUsers.isNotEmpty() && !Common.getFirebaseToken(this@BaseActivity)
                        .isNullOrEmpty()
                ) {
                    fetchAllPublishedDataFromSBPPanel("resume")
                }
            }
        }

    /**
     * On success it stores the announcements, with an empty or null list stored as null, then
     * notifies the current screen. The dashboard updates its badge and the announcements screen
     * receives the list. A failed result leaves the stored list as it was.
     */
    private fun newAnnouncementsReceivedFromPanel(callbackResponse: GetAnnouncementsSBPPanelCallback?) {
        try {
            if (callbackResponse?.result.equals("success", ignoreCase = true)) {
                val announcementsList = callbackResponse?.data
                if (announcementsList.isNullOrEmpty()) {
                    Common.setAnnouncementsList(this, null)
                } else {
                    Common.setAnnouncementsList(this, announcementsList)
                }
                if (this is DashboardTVActivity) {
                    this.updateAnnouncementBadge()
                } else if (this is AllAnnouncementsSBPPanelActivity) {
                    this.newAnnouncementsReceivedFromPanel(announcementsList)
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Posts the published-data request and routes the reply. Common.GetRandomNumber must run
     * first, because the checksum and the "r" field both read Common.randomNumber afterwards. The
     * checksum is an MD5 of four values joined by "*". The callback runs later; if no Retrofit
     * instance exists or building the request throws, the dashboard loads its content at once
     * without setting the update status.
     */
    fun fetchAllPublishedDataFromSBPPanel(requestedFrom: String) {
        try {
            // Generate a simple random number
            Common.GetRandomNumber()
            // Year and month in the US locale, for example a four-digit year, a dash and a
            // two-digit month. It goes into both the checksum and the "d" field, so the two always
            // match.
            val date = SimpleDateFormat("yyyy-MM", Locale.US).format(Date())
            val checksum =
                AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "*" + Common.randomNumber + "*" + date
            val mdFiveHash = Common.md5(checksum)
            val retroInstance = Common.retrofitObjectFirebase(this)
            if (retroInstance != null) {
                val apiService = retroInstance.create(RetrofitPost::class.java)
                val formparams = JsonObject()
                formparams.addProperty("a", AppConst.SBP_PANEL_API_USERNAME)
                formparams.addProperty("s", AppConst.SBP_PANEL_API_PASSWORD)
                formparams.addProperty("r", Common.randomNumber)
                formparams.addProperty("d", date)
                formparams.addProperty("sc", mdFiveHash)
                formparams.addProperty("action", AppConst.ACTION_GET_PUBLISHED_DATA)
                formparams.addProperty("deviceid", Common.getDeviceUUID(this))
                val call = apiService.getAllPublishedDataFromSBPPanel(formparams)
                call?.enqueue(object : Callback<GetAllPublishedDataFromSBPPanelCallback?> {
                    override fun onResponse(
                        call: Call<GetAllPublishedDataFromSBPPanelCallback?>,
                        response: Response<GetAllPublishedDataFromSBPPanelCallback?>
                    ) {
                        try {
                            // Requires both a 2xx status and a parsed body. Anything else counts
                            // as not loaded, the same as a network failure in onFailure.
                            if (response.body() != null && response.isSuccessful) {
                                allPublishedDataResponseFromPanel(response.body(), requestedFrom)
                            } else {
                                panelDataNotLoaded(requestedFrom)
                            }
                        } catch (ex: Exception) {
                            // An exception while handling the response is only printed, so neither
                            // panelDataNotLoaded nor loadAppContent runs on that path.
                            println("error: ${ex.message}")
                        }
                    }

                    override fun onFailure(
                        call: Call<GetAllPublishedDataFromSBPPanelCallback?>,
                        t: Throwable
                    ) {
                        panelDataNotLoaded(requestedFrom)
                    }
                })
            } else {
                if (this@BaseActivity is DashboardTVActivity) {
                    this@BaseActivity.loadAppContent()
                }
            }
        } catch (e: Exception) {
            if (this@BaseActivity is DashboardTVActivity) {
                this@BaseActivity.loadAppContent()
            }
        }
    }

    /**
     * Only TRIM_MEMORY_BACKGROUND reacts. It asks the application to close all activities after
     * the KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS delay; other trim levels only reach super.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level == TRIM_MEMORY_BACKGROUND) {
            //Background
            (application as MyCustomApplicationClass).scheduleKillAllActivities(AppConst.KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS)
        }
    }

    /**
     * Update prompt built on the exit-app layout, with its title, message and both button labels
     * replaced. btnExit acts as Update and btnCancel as Later.
     */
    inner class CustomDialogApkUpdated(
        activity: Activity,
        private val apkVersion: GetApkVersionCallback.ApkVersionPreference?,
        private val onUpdateConfirmed: () -> Unit,
        private val onCancelConfirmed: () -> Unit
    ) : Dialog(activity) {
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            try {
                // Dims the screen behind the dialog. The Later button hides the shadow again; on
                // the update path the download dialog's dismiss listener hides it.
                showShadowBehindNotificationDialog()
            } catch (ex: Exception) {
            }
            btnExit = findViewById<LinearLayout>(R.id.btn_exit)
            btnCancel = findViewById<LinearLayout>(R.id.btn_cancel)
            tvPositiveButton = findViewById<TextView>(R.id.tv_positive_button)
            tvNegativeButton = findViewById<TextView>(R.id.tv_negative_button)
            tvTitle = findViewById<TextView>(R.id.container_top)
            tvMessage = findViewById<TextView>(R.id.title_exit_app)
            tvTitle?.text = context.getString(R.string.update_available)
            // The message is formatted with the panel's apkversionname. A null version object
            // passes null into the string.
            tvMessage?.text = this@BaseActivity.getString(R.string.a_new_version_of_the_app_is_available_would_you_like_to_update_now, apkVersion?.apkversionname)
            tvNegativeButton?.text = context.getString(R.string.later)
            tvPositiveButton?.text = context.getString(R.string.update)
            btnExit?.onFocusChangeListener = UpdateButtonFocusListener()
            btnCancel?.onFocusChangeListener = UpdateButtonFocusListener()
            // Starts focus on Update, so a remote's centre key confirms by default.
            btnExit?.requestFocus()
            // Order matters: dismiss first, then store ads and storage mode through
            // onUpdateConfirmed, then checkAppUpdate. That last call reads the version data saved
            // earlier by apkResponseFromPanel.
            btnExit?.setOnClickListener {
                try {
                    dismiss()
                    onUpdateConfirmed()
                    checkAppUpdate()
                } catch (ex: Exception) {
                }
            }
            // Later hides the shadow, then runs the cancel chain (storage preferences, then ads)
            // before closing the dialog.
            btnCancel?.setOnClickListener {
                hideShadowBehindNotificationDialog()
                onCancelConfirmed()
                dismiss()
            }
        }

        /**
         * Identifies the buttons by their view tags "btn_exit" and "btn_cancel", not by ids. A
         * focused button's label turns white; on losing focus it goes back to the theme's
         * textColorPrimary. Views with other tags are left alone.
         */
        inner class UpdateButtonFocusListener : View.OnFocusChangeListener {
            override fun onFocusChange(
                view: View?,
                hasFocus: Boolean
            ) {
                if (hasFocus) {
                    try {
                        if (view?.getTag() == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.getResources(),
                                    R.color.white,
                                    null
                                )
                            )
                        } else {
                            if (view?.getTag() == "btn_cancel") {
                                tvNegativeButton?.setTextColor(
                                    ResourcesCompat.getColor(
                                        context.getResources(),
                                        R.color.white,
                                        null
                                    )
                                )
                            }
                        }
                    } catch (ex: Exception) {
                    }
                } else {
                    try {
                        val color_unselected =
                            Common.getColorAccordingToTheme(context, android.R.attr.textColorPrimary)
                        if (view?.getTag() == "btn_exit") {
                            tvPositiveButton?.setTextColor(color_unselected)
                        } else {
                            if (view?.getTag() == "btn_cancel") {
                                tvNegativeButton?.setTextColor(color_unselected)
                            }
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Runs before onCreate, so the language is read straight from SharedPreferences rather than
     * through Common.loginPrefs. Wrapping the base context with that locale makes every string
     * resource of the activity resolve in the chosen language.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Apply the selected language before the content view is initialized
        val loginPrefs = newBase?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        val language = loginPrefs?.getString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, AppConst.DEFAULT_LANGUAGE) ?: ""
        val newLanguage = Common.getLanguageAccordingToSelectedLocale(language)
        val mLocale = Locale(newLanguage)
        super.attachBaseContext(CustomContextWrapperClass.wrap(newBase, mLocale))
    }
    /**
     * Needs stored version data with a non-null download link; otherwise nothing happens. With
     * appversion 42 the file is "<app_name>-42.apk". If that file is already in the download
     * directory it is installed directly; otherwise it is downloaded first. Exceptions are
     * swallowed.
     */
    fun checkAppUpdate(){
        try {
            var apkVersionData = Common.getApkVersionData(this)
            if (apkVersionData != null && apkVersionData?.appdownloadlink != null){
                // A file left by an earlier version's download has another name.
                fileName = getString(R.string.app_name) + "-" + apkVersionData.appversion + ".apk"
                if (isApkFileExistInDownloads()){
                    installDownloadedApp()
                }else{
                    startDownload(apkVersionData?.appdownloadlink!!)
                }
            }
        }catch (ex : Exception){}
    }
    /**
     * getExternalFilesDir(null) needs no storage permission. It can return null when external
     * storage is unavailable, and File(null, name) then uses the bare file name.
     */
    private fun getDownloadDir(): File? {
        // Get the app-specific directory for downloads
        return getExternalFilesDir(null)
    }
    private fun isAndroidTV(): Boolean {
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
    }
    /**
     * Runs half a second later on the main thread, after the update dialog's click handler has
     * returned. The downloader receives this activity as both context and listener, and
     * lifecycleScope ties its coroutine to this activity's lifecycle. The dismiss listener hides
     * the shadow however the download dialog closes.
     */
    private fun startDownload(downloadUrl : String) {
        Handler(Looper.getMainLooper()).postDelayed({
            showShadowBehindNotificationDialog()
            customApkDownloaderClass = CustomAPKDownloaderClass(
                this,
                downloadUrl,
                this,
                lifecycleScope, // Use lifecycleScope for coroutine
                getDownloadDir(),
                fileName
            )
            customApkDownloaderClass?.setOnDismissListener(DialogInterface.OnDismissListener {
                hideShadowBehindNotificationDialog()
            })
            customApkDownloaderClass?.show()
        }, 500L)
    }

    /**
     * Dispatches on the concrete screen type, and the first match wins. Dashboard and settings use
     * showDialogShadow, while the other listed screens use showShadowBehindDialog. Any other
     * subclass shows no shadow.
     */
    fun showShadowBehindNotificationDialog() {
        if (this is DashboardTVActivity) {
            this.showDialogShadow()
        } else if (this is MultiUserActivity) {
            this.showShadowBehindDialog()
        } else if (this is LoginActivity) {
            this.showShadowBehindDialog()
        } else if (this is SettingsActivity) {
            this.showDialogShadow()
        } else if (this is ImportDataActivity) {
            this.showShadowBehindDialog()
        } else if (this is MultiScreenIJKActivity) {
            this.showShadowBehindDialog()
        } else if (this is CatchUpActivity) {
            this.showShadowBehindDialog()
        } else if (this is AnnouncementAlertActivity) {
            this.showShadowBehindDialog()
        } else if (this is MyAccountActivity) {
            this.showShadowBehindDialog()
        } else if (this is TVArchiveActivity) {
            this.showShadowBehindDialog()
        } else if (this is SmartersPlayerVOD) {
            this.showShadowBehindDialog()
        } else if (this is TVGuideActivity) {
            this.showShadowBehindDialog()
        } else if (this is MoviesInfoActivity) {
            this.showShadowBehindDialog()
        } else if(this is SeriesInfoActivity) {
            this.showShadowBehindDialog()
        }else if (this is VPNProfileActivity) {
            this.showShadowBehindDialog()
        }

    }

    /**
     * Must list the same types as showShadowBehindNotificationDialog; a screen missing from one
     * list would keep or never get its shadow.
     */
    fun hideShadowBehindNotificationDialog() {
        if (this is DashboardTVActivity) {
            this.hideDialogShadow()
        } else if (this is MultiUserActivity) {
            this.hideShadowBehindDialog()
        } else if (this is LoginActivity) {
            this.hideShadowBehindDialog()
        } else if (this is SettingsActivity) {
            this.hideDialogShadow()
        } else if (this is ImportDataActivity) {
            this.hideShadowBehindDialog()
        } else if (this is MultiScreenIJKActivity) {
            this.hideShadowBehindDialog()
        } else if (this is CatchUpActivity) {
            this.hideShadowBehindDialog()
        } else if (this is AnnouncementAlertActivity) {
            this.hideShadowBehindDialog()
        } else if (this is MyAccountActivity) {
            this.hideShadowBehindDialog()
        } else if (this is TVArchiveActivity) {
            this.hideShadowBehindDialog()
        } else if (this is SmartersPlayerVOD) {
            this.hideShadowBehindDialog()
        } else if (this is TVGuideActivity) {
            this.hideShadowBehindDialog()
        } else if (this is MoviesInfoActivity) {
            this.hideShadowBehindDialog()
        } else if (this is SeriesInfoActivity) {
            this.hideShadowBehindDialog()
        }else if (this is VPNProfileActivity) {
            this.hideShadowBehindDialog()
        }
    }

    /**
     * An empty result array or any single denied permission shows the toast and stops. Only when
     * every result is granted does a pending URL start downloading; it is then cleared so a
     * repeated result cannot start it twice.
     */
    fun handlePermissionResult(grantResults: IntArray) {
        if (grantResults.isNotEmpty()) {
            // Check if all permissions are granted
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // Permission denied
                    Toast.makeText(this, "Storage permission is required to update the app",
                        Toast.LENGTH_LONG).show()
                    return
                }
            }
            // Permission granted, proceed with the download
            pendingDownloadUrl?.let {
                startDownload(it)
                pendingDownloadUrl = null // Clear after processing
            }
        } else {
            Toast.makeText(this, "Storage permission is required to update the app", Toast.LENGTH_LONG)
                .show()
        }
    }
    /**
     * Only checks for a file with the current name, so a file of a different version under another
     * name is never picked up.
     */
    private fun isApkFileExistInDownloads(): Boolean {
        if(fileName.length==0) return false

        // Get the app-specific directory for downloads
        val downloadDir: File? = getDownloadDir()
        val file = File(downloadDir, fileName)
        return file.exists()
    }

    /**
     * Hides the shadow first, then hands the file named by fileName to the package installer.
     */
    override fun onDownloadSuccess() {
        hideShadowBehindNotificationDialog()
        installDownloadedApp()
    }

    /**
     * Shows a download_failed toast. Nothing here removes a partial file, so whether one is left
     * depends on the downloader.
     */
    override fun onDownloadFailed() {
        hideShadowBehindNotificationDialog()
        Common.showToast(this, getString(R.string.download_failed))

    }

    /**
     * From Android N on, the file is shared through a FileProvider content URI whose authority is
     * the package name plus ".ApkProvider". That authority and a path covering the external files
     * directory must be declared for getUriForFile, which otherwise throws and ends in the catch.
     * Older versions use a plain file URI.
     */
    private fun installDownloadedApp() {
        try {
            val downloadDir: File? = getDownloadDir()
            val downloadedApk = File(downloadDir, fileName)

            // Use FileProvider to get the URI
            val apkUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    this,
                    this.packageName + ".ApkProvider",
                    downloadedApk
                )
            } else {
                Uri.fromFile(downloadedApk)
            }

            // Create an install intent
            val installIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(apkUri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Lets the installer read the content URI without holding any storage permission
                // of its own.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            startActivity(installIntent)
        }catch (ex :Exception){
            ex.printStackTrace()
        }
    }

}
