/*
 * Launcher screen. onCreate builds SplashViewModel by hand from the preferences and repositories
 * and collects its loginAction events. It then starts the remote config fetch, whose callback
 * calls checkUserAndProceed. onUiEvent carries out each event. It can show a message, store the
 * user id or app type, call the next view-model step with values read here, or open another screen
 * and finish this one.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel
import com.nortaza.rafalemaxtvtvboxapp.repository.CustomNetworkRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.repository.LoginValidationRepository
import com.nortaza.rafalemaxtvtvboxapp.repository.UserRepository
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.nortaza.rafalemaxtvtvboxapp.utils.RemoteConfigManager
import com.nortaza.rafalemaxtvtvboxapp.viewmodel.SplashViewModel
import com.nortaza.rafalemaxtvtvboxapp.viewmodel.SplashViewModel.UiEvent
import kotlinx.coroutines.launch

/** The launcher: SplashViewModel decides where the app goes, and this screen does each step it asks for. */
class SplashActivity : BaseActivity() {
    private lateinit var viewModel: SplashViewModel
    /**
     * Set by AuthorizeUser and read with !! by the DNS event, which throws if that event arrives
     * first.
     */
    private var user: MultiUserDBModel? = null
    /**
     * Lazy, so each is opened only when the factory or an event first needs it.
     */
    private val loginPrefs by lazy { getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE) }
    private val settingsPrefs by lazy { getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The factory runs only when this owner has no SplashViewModel yet; a recreated activity
        // gets the existing one.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val authRepo = CustomNetworkRepositoryClass(this@SplashActivity)
                return SplashViewModel(
                    loginPrefs, settingsPrefs, authRepo, UserRepository(Common.repo, authRepo, this@SplashActivity),
                    LoginValidationRepository(this@SplashActivity, authRepo, Common.repo)
                ) as T
            }
        }).get(SplashViewModel::class.java)
        // Collection starts before the fetch below triggers the first view-model call.
        lifecycleScope.launch { viewModel.loginAction.collect(::onUiEvent) }
        RemoteConfigManager.init()
        // checkUserAndProceed runs only once the fetch calls back.
        RemoteConfigManager.fetchAndActivate { viewModel.checkUserAndProceed() }
    }

    private fun onUiEvent(event: UiEvent) {
        // A nullable lookup: a layout without this view simply shows no message.
        val message = findViewById<TextView>(R.id.tv_splash_message)
        when (event) {
            is UiEvent.OnAPIResponseError -> message?.setText(event.errorType.messageRes)
            UiEvent.ProceedToLogin -> open(LoginActivity::class.java)
            UiEvent.ProceedToImport -> open(ImportDataActivity::class.java)
            UiEvent.ProceedToMultiUser -> open(MultiUserActivity::class.java)
            UiEvent.ProceedToDashboard -> open(DashboardTVActivity::class.java)
            // Unset auto-update settings default to every 1 day, switched on.
            UiEvent.CheckPlaylistImportStatus -> viewModel.checkPlaylistImportStatus(
                Common.getUserID(this),
                settingsPrefs.getString(PREF_AUTO_UPDATE_HOURS_OR_DAYS, "days") ?: "days",
                settingsPrefs.getInt(PREF_AUTO_UPDATE_DURATION, 1),
                settingsPrefs.getBoolean(PREF_AUTO_UPDATE_STATUS, true)
            )
            is UiEvent.AuthorizeUser -> {
                user = event.user
                // Passes the device UUID, the current app type and the remote config's domains
                // along with the user.
                viewModel.authorizeLastLoggedInUser(
                    event.user, true, Common.getDeviceUUID(this), Common.getCurrentAPPType(this), RemoteConfigManager.getDomains()
                )
            }
            is UiEvent.CheckDNSAvailableInClientArea ->
                viewModel.handleDNSResponseFromPanel(event.url, Common.getCurrentAPPType(this), user!!, "splash")
            is UiEvent.OneStreamAuthTokenResultSuccess ->
                viewModel.validatePlaylistOneStream(event.authToken, event.playlistModel, event.isMultiDNSRequest, event.serverList)
            is UiEvent.SetUserID -> loginPrefs.edit().putInt(AppConst.LOGIN_PREF_USER_ID, event.userID).apply()
            is UiEvent.SetCurrentAppType -> loginPrefs.edit().putString(AppConst.LOGIN_PREF_CURRENT_APP_TYPE, event.appType).apply()
            is UiEvent.ShowPlaylistExpiredStatusMessage -> message?.text = getString(R.string.playlist_status, event.status)
            UiEvent.ShouldDisplayPlayListAuthorizingMessage -> message?.setText(R.string.authorizing_playlist)
        }
    }

    /**
     * finish() removes the splash, so going back from the next screen does not return here.
     */
    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
        finish()
    }

    private companion object {
        /** The auto-update settings: "hours" or "days", how many of them, and whether it is on. */
        const val PREF_AUTO_UPDATE_HOURS_OR_DAYS = "autoUpdateContentHoursOrDays"
        const val PREF_AUTO_UPDATE_DURATION = "autoUpdateContentDuration"
        const val PREF_AUTO_UPDATE_STATUS = "checkAutoUpdateContentStatus"
    }
}
