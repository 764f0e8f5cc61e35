package com.nortaza.rafalemaxtvtvboxapp.model

class LiveStreamsDBModel {
    var streamId: String? = null
    var name: String? = null
}
