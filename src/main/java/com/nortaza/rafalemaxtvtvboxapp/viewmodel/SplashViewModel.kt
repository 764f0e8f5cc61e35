/*
 * Decides where a returning user goes from the splash screen by turning repository results into
 * one-shot UiEvent values on a shared flow that the screen collects. checkUserAndProceed picks
 * login, multi-user or AuthorizeUser. authorizeLastLoggedInUser then either validates the stored
 * playlist directly or first fetches a DNS from the panel, trying each configured domain in turn.
 * Events such as CheckDNSAvailableInClientArea, OneStreamAuthTokenResultSuccess and
 * CheckPlaylistImportStatus are the points where the screen can continue by calling
 * handleDNSResponseFromPanel, validatePlaylistOneStream or checkPlaylistImportStatus. serverURL is
 * filled by authorizeLastLoggedInUser and read by handleDNSResponseFromPanel, so that order of
 * calls matters.
 */
package com.nortaza.rafalemaxtvtvboxapp.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nortaza.rafalemaxtvtvboxapp.callback.ErrorType
import com.nortaza.rafalemaxtvtvboxapp.interfaces.AuthRepositoryInterface
import com.nortaza.rafalemaxtvtvboxapp.layerresponses.DNSAvailabilityResultFromPanelResponse
import com.nortaza.rafalemaxtvtvboxapp.layerresponses.DNSResponseFromSBPPanel
import com.nortaza.rafalemaxtvtvboxapp.layerresponses.PlaylistAutoImportStatusResult
import com.nortaza.rafalemaxtvtvboxapp.layerresponses.PlaylistValidationResult
import com.nortaza.rafalemaxtvtvboxapp.model.Domain
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel
import com.nortaza.rafalemaxtvtvboxapp.repository.LoginValidationRepository
import com.nortaza.rafalemaxtvtvboxapp.repository.UserRepository
import com.nortaza.rafalemaxtvtvboxapp.sealedclasses.OneStreamAuthTokenResult
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Each public method launches its own coroutine in viewModelScope and returns Unit, so its work is
 * cancelled when the ViewModel is cleared and its outcome reaches the screen only as emitted
 * events.
 */
class SplashViewModel(
    private val loginSharedPrefs: SharedPreferences,
    private val settingsSharedPrefs: SharedPreferences,
    private val authRepo: AuthRepositoryInterface,
    private val userRepo: UserRepository,
    private val loginValidationRepository: LoginValidationRepository
) : ViewModel() {
    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the event. An event emitted while nothing is collecting is dropped, not kept for a
     * later subscriber.
     */
    private val _uiEventAction = MutableSharedFlow<UiEvent>()
    val loginAction = _uiEventAction.asSharedFlow()
    private var loggedInUserID = -1
    /**
     * Holds the last user's magportal value, or an empty string when the user or that value is
     * null. It is empty if handleDNSResponseFromPanel runs before authorizeLastLoggedInUser.
     */
    private var serverURL: String = ""

    /**
     * Tries the panel domains one by one until one returns a DNS. With [A, B, C] and A as current,
     * a failure on A retries with B and [B, C], then C and [C]. The error is emitted only after C
     * also fails, so each domain is tried once, in list order.
     */
    private suspend fun fetchDNSFromPanel(
        deviceUUID: String?,
        currentDomainUrl: String,
        domainsList: List<Domain>
    ) {
        // Written to shared global state before the request, so the panel base URL is the domain
        // being tried in this call.
        AppConst.SBP_PANEL_BASE_URL = currentDomainUrl
        // Drops the head of the list. Callers pass the first entry's url as currentDomainUrl, so
        // what remains are the domains not yet tried. The list must be non-empty, because
        // removeAt(0) throws on an empty list.
        val updatedDomainsList = domainsList.toMutableList().also { it.removeAt(0) }

        when (val response = loginValidationRepository.fetchDNSFromSBPPanel(deviceUUID)) {
            is DNSResponseFromSBPPanel.OnDNSReceivedFromPanelSuccess -> _uiEventAction.emit(
                UiEvent.CheckDNSAvailableInClientArea(response.finalDNS)
            )

            is DNSResponseFromSBPPanel.ONDNSResponseErrorFromPanel -> {
                // An empty remainder means the current domain was the last one, so only its error
                // message is reported.
                if (updatedDomainsList.isEmpty())
                    _uiEventAction.emit(
                        UiEvent.OnAPIResponseError(
                            ErrorType.ERROR_TYPE_SBP_PANEL_API(response.messageRes)
                        )
                    )
                else fetchDNSFromPanel(
                    deviceUUID,
                    currentDomainUrl = updatedDomainsList[0].url,
                    updatedDomainsList
                )

            }
        }
    }

    /**
     * Wraps a string resource id as a login-API error event, which every validation path in this
     * class uses for failures.
     */
    private suspend fun onPlaylistValidationError(messageRes: Int) {
        _uiEventAction.emit(
            UiEvent.OnAPIResponseError(
                ErrorType.ERROR_TYPE_LOGIN_API(
                    messageRes
                )
            )
        )
    }

    /**
     * Emits the app type and the user id before the next step, so a collector handling events in
     * order has both set when it sees CheckPlaylistImportStatus or ProceedToDashboard.
     */
    private suspend fun onPlaylistValidationSuccess(response: PlaylistValidationResult.OnPlaylistValidationSuccess) {
        _uiEventAction.emit(UiEvent.SetCurrentAppType(response.playlistValidationSuccessParams.currentAppType))
        _uiEventAction.emit(UiEvent.SetUserID(response.playlistValidationSuccessParams.playlistID))
        if (response.playlistValidationSuccessParams.checkPlaylistAutoUpdateStatus) _uiEventAction.emit(
            UiEvent.CheckPlaylistImportStatus
        )
        else _uiEventAction.emit(UiEvent.ProceedToDashboard)
    }

    /**
     * Validates the stored user as a single-DNS request (false with an empty server list). The
     * DNS-fetch, expiry and multi-DNS results emit nothing here, so the screen gets no further
     * event for them.
     */
    private suspend fun validateLastLoggedInXtreamPlaylistFromSplash(
        lastLoggedInUser: MultiUserDBModel?
    ) {
        val response = loginValidationRepository.validateLogin(
            lastLoggedInUser, false, arrayListOf()
        )

        when (response) {
            PlaylistValidationResult.FetchDNSFromPanel -> Unit
            is PlaylistValidationResult.OnError -> onPlaylistValidationError(response.messageRes)

            is PlaylistValidationResult.OnPlaylistValidationSuccess -> onPlaylistValidationSuccess(
                response
            )

            is PlaylistValidationResult.SetCurrentAppType -> _uiEventAction.emit(
                UiEvent.SetCurrentAppType(
                    response.appType
                )
            )

            is PlaylistValidationResult.SetUserID -> {
                _uiEventAction.emit(UiEvent.SetUserID(response.userID))
            }

            is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> Unit
            is PlaylistValidationResult.magFailedToLoginMultiDNS -> Unit
        }
    }

    /**
     * Requests a OneStream auth token. On success it does not validate the playlist itself but
     * hands the token back to the screen.
     */
    private suspend fun validateOneStreamAuthToken(
        playlistModel: MultiUserDBModel?,
        isMultiDNSRequest: Boolean,
        serverList: ArrayList<String>
    ) {
        val response = loginValidationRepository.validateAndGetAuthTokenOneStream(playlistModel, isMultiDNSRequest, serverList)

        when (response) {
            is OneStreamAuthTokenResult.magFailedToLoginMultiDNS -> return
            is OneStreamAuthTokenResult.validateOneStreamAuthTokenFailed -> {
                onPlaylistValidationError(response.messageRes)
            }

            is OneStreamAuthTokenResult.validateOneStreamAuthTokenSuccess -> {
                // A null response or token still counts as success and sends an empty token
                // string. The event carries the same model, flag and list so they can be passed
                // unchanged to validatePlaylistOneStream.
                val authToken = response.response?.authTokenOneStream ?: ""
                _uiEventAction.emit(
                    UiEvent.OneStreamAuthTokenResultSuccess(
                        authToken, playlistModel, isMultiDNSRequest, serverList
                    )
                )
            }
        }
    }

    /**
     * Unlike the splash-time validation, this path also reports the playlist expiry status.
     * SetCurrentAppType and SetUserID results are ignored here, since success already emits both.
     */
    private suspend fun validateXtreamLoginPlaylist(
        currentAppType: String,
        requestedFrom: String,
        playlistModel: MultiUserDBModel
    ) {
        val response = loginValidationRepository.proceedToValidateXtreamLogin(requestedFrom, playlistModel)

        when (response) {
            PlaylistValidationResult.FetchDNSFromPanel -> return
            is PlaylistValidationResult.OnError -> {
                onPlaylistValidationError(response.messageRes)
            }

            is PlaylistValidationResult.OnPlaylistValidationSuccess -> {
                onPlaylistValidationSuccess(response)
            }

            is PlaylistValidationResult.SetCurrentAppType -> {}
            is PlaylistValidationResult.SetUserID -> {}
            is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> {
                _uiEventAction.emit(UiEvent.ShowPlaylistExpiredStatusMessage(response.status))
            }

            is PlaylistValidationResult.magFailedToLoginMultiDNS -> return
        }
    }

    /**
     * A user with an empty username or password is sent to login before any event about
     * authorizing. The loginSharedPrefs writes happen before validation starts, so the stored
     * values reflect this user even if validation later fails.
     */
    fun authorizeLastLoggedInUser(
        lastLoggedInUser: MultiUserDBModel?,
        shouldDisplayPlayListAuthorizingMessage: Boolean,
        deviceUUID: String?,
        currentAPPType: String?,
        domainsList: List<Domain>
    ) {
        viewModelScope.launch {
            loggedInUserID = userRepo.getLoggedInUserAutoID(lastLoggedInUser)
            serverURL = lastLoggedInUser?.magportal ?: ""

            // A null user passes this check, because null == true is false, and continues with an
            // empty app type. A user whose username is "" goes to login.
            if (lastLoggedInUser?.username?.isEmpty() == true || lastLoggedInUser?.password?.isEmpty() == true) {
                _uiEventAction.emit(UiEvent.ProceedToLogin)
                return@launch
            }

            if (shouldDisplayPlayListAuthorizingMessage) _uiEventAction.emit(
                UiEvent.ShouldDisplayPlayListAuthorizingMessage
            )

            // update shared pref active code and app type
            if (lastLoggedInUser?.loggedInUsing == AppConst.TYPE_CODES) {
                // A code-based user stores its activation code and is presented to the screen as
                // the API type, while its stored loggedInUsing stays TYPE_CODES.
                loginSharedPrefs.edit()?.putString(AppConst.LOGIN_PREF_ACTIVE_CODE, lastLoggedInUser.activationCode)?.apply()
                _uiEventAction.emit(UiEvent.SetCurrentAppType(AppConst.TYPE_API))
            } else _uiEventAction.emit(
                UiEvent.SetCurrentAppType(
                    lastLoggedInUser?.loggedInUsing ?: ""
                )
            )

            // Delay the task for 250ms after setting the app type
            delay(250)

            // These branches test the stored loggedInUsing: a TYPE_CODES user is validated as the
            // API type it was set to above, and any other type matches neither branch.
            if (AppConst.HARDCODED) {
                // Update the server url
                loginSharedPrefs.edit()?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, serverURL)?.apply()

                // The OneStream branch ends with OneStreamAuthTokenResultSuccess, so the login is
                // finished only when the screen calls validatePlaylistOneStream with that token.
                if (lastLoggedInUser?.loggedInUsing == AppConst.TYPE_ONESTREAM_API) validateOneStreamAuthToken(
                    lastLoggedInUser,
                    false,
                    arrayListOf()
                )
                else if (lastLoggedInUser?.loggedInUsing == AppConst.TYPE_API || lastLoggedInUser?.loggedInUsing == AppConst.TYPE_CODES) validateLastLoggedInXtreamPlaylistFromSplash(
                    lastLoggedInUser
                )
            }
            // GET DNS FROM SBP PANEL VIA API CALL
            else fetchDNSFromPanel(deviceUUID, currentDomainUrl = domainsList[0].url, domainsList)
        }
    }

    /**
     * Maps the repository's import check to navigation. An empty playlist and an explicit import
     * result both lead to ProceedToImport, and only ProceedToDashboard skips importing.
     */
    fun checkPlaylistImportStatus(
        userID: Int,
        autoUpdateContentHoursOrDays: String,
        autoUpdateContentDuration: Int,
        checkAutoUpdateContentStatus: Boolean,
    ) {
        viewModelScope.launch {
            when (loginValidationRepository.checkPlaylistImportStatus(
                userID,
                autoUpdateContentHoursOrDays,
                autoUpdateContentDuration,
                checkAutoUpdateContentStatus
            )) {
                // With no content downloaded yet, the dashboard would have nothing to show, so
                // importing is chosen the same as for ProceedToImport.
                PlaylistAutoImportStatusResult.NoContentDownloadedInPlaylist -> {
                    _uiEventAction.emit(UiEvent.ProceedToImport)
                }

                PlaylistAutoImportStatusResult.ProceedToDashboard -> _uiEventAction.emit(
                    UiEvent.ProceedToDashboard)

                PlaylistAutoImportStatusResult.ProceedToImport -> _uiEventAction.emit(UiEvent.ProceedToImport)
            }
        }
    }

    /**
     * Entry point of the splash flow. No stored users means login, an active multi-user mode means
     * the user picker, and otherwise the first stored user is authorized.
     */
    fun checkUserAndProceed() {
        viewModelScope.launch {
            // Runs before the try, so the catch below covers only the branch that emits the event.
            val list = userRepo.getAllUsers()
            try {
                if (list.isEmpty()) {
                    _uiEventAction.emit(UiEvent.ProceedToLogin)
                } else if (AppConst.MULTIUSER_ACTIVE) {
                    _uiEventAction.emit(UiEvent.ProceedToMultiUser)
                } else {
                    // authorize the first user from the list
                    _uiEventAction.emit(UiEvent.AuthorizeUser(list[0]))
                }
            } catch (e: Exception) {
                // Any exception while choosing the route falls back to the login screen rather
                // than leaving the splash without an event.
                _uiEventAction.emit(UiEvent.ProceedToLogin)
            }
        }
    }

    /**
     * Checks the panel DNS against the client area using the serverURL saved during
     * authorizeLastLoggedInUser, then continues validation for the app type the repository
     * reports.
     */
    fun handleDNSResponseFromPanel(
        url: String,
        currentAPPType: String?,
        playlistModel: MultiUserDBModel,
        requestedFrom: String
    ) {
        viewModelScope.launch {
            val response = loginValidationRepository.checkDNSAvailableInClientArea(url, currentAPPType, serverURL, requestedFrom, playlistModel)

            when (response) {
                is DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseFailed -> {
                    onPlaylistValidationError(response.messageRes)
                }

                is DNSAvailabilityResultFromPanelResponse.OnDNSVerifiedFromPanelResponseSuccess -> {
                    // Only TYPE_ONESTREAM_API takes the token path. TYPE_API, TYPE_CODES and any
                    // other type all go through the Xtream validation.
                    if (response.currentAppType == AppConst.TYPE_API) {
                        validateXtreamLoginPlaylist(response.currentAppType, response.requestedFrom, response.playlistModel)
                    } else if (response.currentAppType == AppConst.TYPE_ONESTREAM_API) {
                        validateOneStreamAuthToken(response.playlistModel, false, arrayListOf())
                    } else if (response.currentAppType == AppConst.TYPE_CODES) {
                        validateXtreamLoginPlaylist(response.currentAppType, response.requestedFrom, response.playlistModel)
                    } else validateXtreamLoginPlaylist(response.currentAppType, response.requestedFrom, response.playlistModel)
                }
            }
        }
    }

    /**
     * Finishes a OneStream login with the token from OneStreamAuthTokenResultSuccess and tags the
     * request as coming from the splash screen.
     */
    fun validatePlaylistOneStream(
        authToken: String, playlistModel: MultiUserDBModel?, isMultiDNSRequest: Boolean, serverList: ArrayList<String>
    ) {
        viewModelScope.launch {
            // Reports the same outcomes as the Xtream path, including the expiry status. The
            // DNS-fetch and multi-DNS results end the coroutine without any event.
            val response = loginValidationRepository.validateLoginOneStream(playlistModel, isMultiDNSRequest, serverList, authToken, "splash")

            when (response) {
                PlaylistValidationResult.FetchDNSFromPanel -> return@launch

                is PlaylistValidationResult.OnError -> onPlaylistValidationError(response.messageRes)
                is PlaylistValidationResult.OnPlaylistValidationSuccess -> onPlaylistValidationSuccess(response)

                is PlaylistValidationResult.SetCurrentAppType -> _uiEventAction.emit(
                    UiEvent.SetCurrentAppType(
                        response.appType
                    )
                )

                is PlaylistValidationResult.SetUserID -> _uiEventAction.emit(UiEvent.SetUserID(response.userID))
                is PlaylistValidationResult.magFailedToLoginMultiDNS -> Unit
                is PlaylistValidationResult.ShowPlaylistStatusExpiresStatus -> _uiEventAction.emit(
                    UiEvent.ShowPlaylistExpiredStatusMessage(response.status)
                )
            }
        }
    }

    /**
     * Sealed, so a collector's when over these events can be exhaustive, and adding a subtype
     * makes such a when fail to compile until the new case is handled.
     */
    sealed class UiEvent {
        data class OnAPIResponseError(val errorType: ErrorType) : UiEvent()
        data object ProceedToLogin : UiEvent()
        data object ProceedToImport : UiEvent()
        data object ProceedToMultiUser : UiEvent()
        data object ProceedToDashboard : UiEvent()
        data object CheckPlaylistImportStatus : UiEvent()
        data class AuthorizeUser(val user: MultiUserDBModel) : UiEvent()
        data class CheckDNSAvailableInClientArea(val url: String) : UiEvent()
        data class OneStreamAuthTokenResultSuccess(
            val authToken: String,
            val playlistModel: MultiUserDBModel?,
            val isMultiDNSRequest: Boolean,
            val serverList: ArrayList<String>
        ) : UiEvent()

        data class SetUserID(val userID: Int) : UiEvent()
        data class SetCurrentAppType(val appType: String) : UiEvent()
        data class ShowPlaylistExpiredStatusMessage(val status: String) : UiEvent()
        data object ShouldDisplayPlayListAuthorizingMessage : UiEvent()
    }
}
