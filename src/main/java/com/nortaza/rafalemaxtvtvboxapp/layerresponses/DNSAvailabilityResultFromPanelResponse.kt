/*
 * Two outcomes of checking the panel's DNS: a failure with a message resource id, or success with
 * the app type, the requester and the playlist model.
 */
package com.nortaza.rafalemaxtvtvboxapp.layerresponses

import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel

/** Whether the panel's DNS serves the user's server. */
sealed class DNSAvailabilityResultFromPanelResponse {
    data class OnDNSVerifiedFromPanelResponseFailed(val messageRes: Int) : DNSAvailabilityResultFromPanelResponse()
    data class OnDNSVerifiedFromPanelResponseSuccess(
        val currentAppType: String,
        val requestedFrom: String,
        val playlistModel: MultiUserDBModel
    ) : DNSAvailabilityResultFromPanelResponse()
}
