package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.layerresponses.PlaylistValidationResult
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel
import com.nortaza.rafalemaxtvtvboxapp.repository.CustomNetworkRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.repository.LoginValidationRepository
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Server, username and password checked against the playlist server; the user is saved and import follows. */
class LoginActivity : BaseActivity() {
    private var shadow: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        shadow = findViewById(R.id.view_shadow)
        findViewById<View>(R.id.bt_login)?.setOnClickListener { login() }
    }

    private fun field(id: Int) = findViewById<EditText>(id)?.text?.toString()?.trim() ?: ""

    private fun login() {
        val fields = listOf(field(R.id.et_server_url), field(R.id.et_username), field(R.id.et_password))
        val message = findViewById<TextView>(R.id.tv_login_message)
        if (fields.any { it.isEmpty() }) {
            message?.setText(R.string.please_fill_all_fields)
            return
        }
        val user = MultiUserDBModel()
        user.magportal = fields[0]
        user.username = fields[1]
        user.password = fields[2]
        user.name = fields[1]
        user.loggedInUsing = AppConst.TYPE_API
        lifecycleScope.launch {
            val repository = LoginValidationRepository(this@LoginActivity, CustomNetworkRepositoryClass(this@LoginActivity), Common.repo)
            when (val result = repository.proceedToValidateXtreamLogin("login", user)) {
                is PlaylistValidationResult.OnPlaylistValidationSuccess -> {
                    val storedID = result.playlistValidationSuccessParams.playlistID
                    val userID = if (storedID != -1) storedID else withContext(Dispatchers.IO) { Common.repo.addUser(user) }
                    Common.loginPrefs(this@LoginActivity).edit()
                        .putInt(AppConst.LOGIN_PREF_USER_ID, userID)
                        .putString(AppConst.LOGIN_PREF_CURRENT_APP_TYPE, AppConst.TYPE_API)
                        .putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, user.magportal)
                        .apply()
                    startActivity(Intent(this@LoginActivity, ImportDataActivity::class.java))
                    finish()
                }
                is PlaylistValidationResult.OnError -> message?.setText(result.messageRes)
                is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> message?.text = getString(R.string.playlist_status, result.status)
                else -> Unit
            }
        }
    }

    fun showShadowBehindDialog() {
        shadow?.visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        shadow?.visibility = View.GONE
    }
}
