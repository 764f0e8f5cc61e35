package com.nortaza.rafalemaxtvtvboxapp.layerresponses

/** The panel's answer to the DNS request for this device. */
sealed class DNSResponseFromSBPPanel {
    data class OnDNSReceivedFromPanelSuccess(val finalDNS: String) : DNSResponseFromSBPPanel()
    data class ONDNSResponseErrorFromPanel(val messageRes: Int) : DNSResponseFromSBPPanel()
}
