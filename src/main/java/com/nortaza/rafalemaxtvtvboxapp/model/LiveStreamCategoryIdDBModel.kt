/*
 * Mutable category id and name; the sidebar shows the name with the counter.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

class LiveStreamCategoryIdDBModel {
    var liveStreamCategoryID: String? = null
    var liveStreamCategoryName: String? = null
    var liveStreamCounter: Int = 0
}
