/*
 * Mutable fields of one live channel. In the guide, streamId builds the play URL and marks the
 * playing row, and epgChannelId selects its programmes.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

class LiveStreamsDBModel {
    var streamId: String? = null
    var name: String? = null
    var num: String? = null
    var streamType: String? = null
    var streamIcon: String? = null
    var epgChannelId: String? = null
    var added: String? = null
    var categoryId: String? = null
    var tvArchive: String? = null
    var tvArchiveDuration: String? = null
    var rating: String? = null
    var containerExtension: String? = null
    var streamUrl: String? = null
}
