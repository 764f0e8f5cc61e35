package com.nortaza.rafalemaxtvtvboxapp.model

/** A panel domain from the remote config: a name and the panel's base URL. */
data class Domain(val name: String, val url: String)
