package com.nortaza.rafalemaxtvtvboxapp.layerresponses

/** The outcome of a playlist login check. */
sealed class PlaylistValidationResult {
    data object FetchDNSFromPanel : PlaylistValidationResult()
    data class OnError(val messageRes: Int) : PlaylistValidationResult()
    data class OnPlaylistValidationSuccess(val playlistValidationSuccessParams: PlaylistValidationSuccessParams) : PlaylistValidationResult()
    data class SetCurrentAppType(val appType: String) : PlaylistValidationResult()
    data class SetUserID(val userID: Int) : PlaylistValidationResult()
    data class ShowPlaylistStatusExpiresStatus(val status: String) : PlaylistValidationResult()
    class magFailedToLoginMultiDNS : PlaylistValidationResult()

    /** The validated playlist's app type and stored id, and whether its import status decides what follows. */
    data class PlaylistValidationSuccessParams(
        val currentAppType: String,
        val playlistID: Int,
        val checkPlaylistAutoUpdateStatus: Boolean
    )
}
