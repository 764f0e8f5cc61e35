package com.nortaza.rafalemaxtvtvboxapp.repository

import android.content.Context
import com.google.gson.JsonObject
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.interfaces.AuthRepositoryInterface
import com.nortaza.rafalemaxtvtvboxapp.layerresponses.DNSAvailabilityResultFromPanelResponse
import com.nortaza.rafalemaxtvtvboxapp.layerresponses.DNSResponseFromSBPPanel
import com.nortaza.rafalemaxtvtvboxapp.layerresponses.PlaylistAutoImportStatusResult
import com.nortaza.rafalemaxtvtvboxapp.layerresponses.PlaylistValidationResult
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel
import com.nortaza.rafalemaxtvtvboxapp.sealedclasses.OneStreamAuthTokenResult
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.nortaza.rafalemaxtvtvboxapp.webrequest.RetrofitPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.await
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The checks behind the splash and login screens: the panel's DNS for this device, that DNS against
 * the user's server, the playlist account (playlist server or token-based API) and the import
 * status. Each answers with a result that the caller turns into its next step.
 */
class LoginValidationRepository(
    private val context: Context,
    private val authRepo: AuthRepositoryInterface,
    private val repo: MyCustomRepositoryClass
) {
    /** Asks the panel at AppConst.SBP_PANEL_BASE_URL for this device's DNS, signed as BaseActivity signs its requests. */
    suspend fun fetchDNSFromSBPPanel(deviceUUID: String?): DNSResponseFromSBPPanel = try {
        Common.GetRandomNumber()
        val date = SimpleDateFormat("yyyy-MM", Locale.US).format(Date())
        val form = JsonObject()
        form.addProperty("a", AppConst.SBP_PANEL_API_USERNAME)
        form.addProperty("s", AppConst.SBP_PANEL_API_PASSWORD)
        form.addProperty("r", Common.randomNumber)
        form.addProperty("d", date)
        form.addProperty("sc", Common.md5(AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "*" + Common.randomNumber + "*" + date))
        form.addProperty("action", "get-dns")
        form.addProperty("deviceid", deviceUUID)
        val response = Common.retrofitObjectFirebase(context)!!.create(RetrofitPost::class.java).getDNSFromSBPPanel(form).await()
        val dns = response.dns?.firstOrNull()
        if (response.result.equals("success", ignoreCase = true) && !dns.isNullOrEmpty()) {
            DNSResponseFromSBPPanel.OnDNSReceivedFromPanelSuccess(dns)
        } else DNSResponseFromSBPPanel.ONDNSResponseErrorFromPanel(R.string.panel_dns_not_received)
    } catch (e: Exception) {
        DNSResponseFromSBPPanel.ONDNSResponseErrorFromPanel(R.string.panel_dns_not_received)
    }

    /** The panel's DNS must be the user's server. */
    suspend fun checkDNSAvailableInClientArea(
        url: String, currentAPPType: String?, serverURL: String, requestedFrom: String, playlistModel: MultiUserDBModel
    ): DNSAvailabilityResultFromPanelResponse = if (url.trimEnd('/').equals(serverURL.trimEnd('/'), ignoreCase = true)) {
        DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseSuccess(currentAPPType ?: "", requestedFrom, playlistModel)
    } else DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseFailed(R.string.dns_not_available_in_client_area)

    /** The splash's check of the last user when the server is built in (AppConst.HARDCODED). */
    suspend fun validateLogin(lastLoggedInUser: MultiUserDBModel?, isMultiDNSRequest: Boolean, serverList: ArrayList<String>) =
        proceedToValidateXtreamLogin("splash", lastLoggedInUser!!)

    /** The playlist server's account for the model's server, username and password: known and active. */
    suspend fun proceedToValidateXtreamLogin(requestedFrom: String, playlistModel: MultiUserDBModel): PlaylistValidationResult = try {
        Common.loginPrefs(context).edit().putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, playlistModel.magportal).apply()
        val userInfo = authRepo.authenticate(playlistModel.username ?: "", playlistModel.password ?: "").userInfo
        if (userInfo?.auth != 1) PlaylistValidationResult.OnError(R.string.invalid_username_or_password)
        else if (!userInfo.status.equals("Active", ignoreCase = true)) PlaylistValidationResult.ShowPlaylistStatusExpiresStatus(userInfo.status ?: "")
        else success(AppConst.TYPE_API, playlistModel)
    } catch (e: Exception) {
        PlaylistValidationResult.OnError(errorMessage(e))
    }

    /** The token-based API's login; an account that is not active gets no token. */
    suspend fun validateAndGetAuthTokenOneStream(
        playlistModel: MultiUserDBModel?, isMultiDNSRequest: Boolean, serverList: ArrayList<String>
    ): OneStreamAuthTokenResult = try {
        val response = authRepo.loginOneStream(playlistModel?.username ?: "", playlistModel?.password ?: "")
        if (response.accountStatus.equals("Active", ignoreCase = true)) OneStreamAuthTokenResult.validateOneStreamAuthTokenSuccess(response)
        else OneStreamAuthTokenResult.validateOneStreamAuthTokenFailed(R.string.account_expired)
    } catch (e: Exception) {
        OneStreamAuthTokenResult.validateOneStreamAuthTokenFailed(errorMessage(e))
    }

    /** The token must open the token-based API. */
    suspend fun validateLoginOneStream(
        playlistModel: MultiUserDBModel?, isMultiDNSRequest: Boolean, serverList: ArrayList<String>, authToken: String, requestedFrom: String
    ): PlaylistValidationResult = try {
        authRepo.getLiveCategoriesOneStreamAPI(authToken)
        success(AppConst.TYPE_ONESTREAM_API, playlistModel)
    } catch (e: Exception) {
        PlaylistValidationResult.OnError(errorMessage(e))
    }

    /**
     * Import when the logged-in user's content never finished importing, or when auto-update is on
     * and the oldest import is older than the duration in hours or days; else the dashboard.
     */
    suspend fun checkPlaylistImportStatus(
        userID: Int, autoUpdateContentHoursOrDays: String, autoUpdateContentDuration: Int, checkAutoUpdateContentStatus: Boolean
    ): PlaylistAutoImportStatusResult {
        val statuses = withContext(Dispatchers.IO) { repo.getImportStatusList() }
        val unit = if (autoUpdateContentHoursOrDays == "hours") TimeUnit.HOURS else TimeUnit.DAYS
        return if (statuses.isEmpty() || statuses.any { it.status != "1" }) PlaylistAutoImportStatusResult.NoContentDownloadedInPlaylist
        else if (checkAutoUpdateContentStatus && statuses.minOf { it.date } + unit.toMillis(autoUpdateContentDuration.toLong()) <= System.currentTimeMillis()) {
            PlaylistAutoImportStatusResult.ProceedToImport
        } else PlaylistAutoImportStatusResult.ProceedToDashboard
    }

    private suspend fun success(appType: String, playlistModel: MultiUserDBModel?) = PlaylistValidationResult.OnPlaylistValidationSuccess(
        PlaylistValidationResult.PlaylistValidationSuccessParams(appType, withContext(Dispatchers.IO) { repo.getLoggedInUserAutoID(playlistModel) }, true)
    )

    /** A refusal (an HTTP error answer) reads as wrong credentials; anything else as an unreachable server. */
    private fun errorMessage(e: Exception) = if (e is HttpException) R.string.invalid_username_or_password else R.string.server_not_reachable
}
