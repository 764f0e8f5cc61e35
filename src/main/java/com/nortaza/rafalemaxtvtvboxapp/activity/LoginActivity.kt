/*
 * Builds a MultiUserDBModel from the three text fields and the account-type switch. It then
 * fetches remote config and hands the user and the configured domains to SplashViewModel. The view
 * model answers through loginAction events, and onUiEvent turns each one into the next view-model
 * call, a message or a stored preference. This continues until CheckPlaylistImportStatus opens the
 * import screen and closes this one. The click handler and every event share the same user object,
 * so its fields must be set before authorizeLastLoggedInUser runs.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Server, username, password and account type, checked the splash's way (SplashViewModel): the panel's
 * DNS against the server, then the account by its type; the user is saved and import follows.
 */
class LoginActivity : ScreenWithShadowActivity(R.layout.activity_login) {
    private val user = MultiUserDBModel()
    /**
     * Created lazily, on first use in onCreate, because getSharedPreferences needs the activity to
     * be attached. The same instance serves the click handler and the collector.
     */
    private val viewModel by lazy {
        val authRepo = CustomNetworkRepositoryClass(this)
        SplashViewModel(Common.loginPrefs(this), getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE), authRepo,
            UserRepository(Common.repo, authRepo, this), LoginValidationRepository(this, authRepo, Common.repo))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.bt_login)?.setOnClickListener { login() }
        // collect handles events one at a time. onUiEvent is suspend, so the SetUserID insert
        // finishes before the next event is taken.
        lifecycleScope.launch { viewModel.loginAction.collect(::onUiEvent) }
    }

    /**
     * A missing view and blank text both give "", which login treats as an unfilled field;
     * surrounding spaces are trimmed.
     */
    private fun field(id: Int) = findViewById<EditText>(id)?.text?.toString()?.trim() ?: ""

    private fun login() {
        val fields = listOf(field(R.id.et_server_url), field(R.id.et_username), field(R.id.et_password))
        val message = findViewById<TextView>(R.id.tv_login_message)
        // Any empty field stops the login before the user model is changed.
        if (fields.any { it.isEmpty() }) {
            message?.setText(R.string.please_fill_all_fields)
            return
        }
        user.magportal = fields[0]
        user.username = fields[1]
        user.password = fields[2]
        user.name = fields[1]
        // A checked switch selects the token-based type; an unchecked or missing switch selects
        // the username-based type.
        user.loggedInUsing = if (findViewById<CompoundButton>(R.id.tb_account_type)?.isChecked == true) AppConst.TYPE_ONESTREAM_API else AppConst.TYPE_API
        RemoteConfigManager.init()
        // Authorisation runs only when fetchAndActivate calls back, using whatever getDomains
        // returns at that moment.
        RemoteConfigManager.fetchAndActivate {
            viewModel.authorizeLastLoggedInUser(user, false, Common.getDeviceUUID(this), user.loggedInUsing, RemoteConfigManager.getDomains())
        }
    }

    /** The splash's steps with requestedFrom "login"; a validated user is saved and import follows. */
    private suspend fun onUiEvent(event: UiEvent) {
        val message = findViewById<TextView>(R.id.tv_login_message)
        when (event) {
            is UiEvent.OnAPIResponseError -> message?.setText(event.errorType.messageRes)
            is UiEvent.CheckDNSAvailableInClientArea -> viewModel.handleDNSResponseFromPanel(event.url, user.loggedInUsing, user, "login")
            is UiEvent.OneStreamAuthTokenResultSuccess ->
                viewModel.validatePlaylistOneStream(event.authToken, event.playlistModel, event.isMultiDNSRequest, event.serverList)
            is UiEvent.SetCurrentAppType -> Common.loginPrefs(this).edit().putString(AppConst.LOGIN_PREF_CURRENT_APP_TYPE, event.appType).apply()
            is UiEvent.SetUserID -> {
                // -1 means the account has no stored row yet, so the user is inserted on the IO
                // dispatcher and the new id is used instead.
                val userID = if (event.userID != -1) event.userID else withContext(Dispatchers.IO) { Common.repo.addUser(user) }
                // Both values go in one edit, written with apply.
                Common.loginPrefs(this).edit().putInt(AppConst.LOGIN_PREF_USER_ID, userID).putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, user.magportal).apply()
            }
            is UiEvent.ShowPlaylistExpiredStatusMessage -> message?.text = getString(R.string.playlist_status, event.status)
            UiEvent.CheckPlaylistImportStatus -> {
                startActivity(Intent(this, ImportDataActivity::class.java))
                finish()
            }
            else -> Unit
        }
    }
}
