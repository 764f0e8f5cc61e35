package com.nortaza.rafalemaxtvtvboxapp.model

/** One XMLTV programme of a channel; start and stop in millis. */
class EPGProgrammeModel {
    var channelId: String? = null
    var start: Long = 0
    var stop: Long = 0
    var title: String? = null
    var description: String? = null
}
