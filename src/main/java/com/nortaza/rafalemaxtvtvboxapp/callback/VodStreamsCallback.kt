/*
 * One movie of the playlist server's movie list, as Gson reads it; each value is a nullable
 * string.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VodStreamsCallback {
    @Expose
    @SerializedName("num")
    var num: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("stream_id")
    var streamId: String? = null

    /**
     * A picture link, which the token-based list names poster.
     */
    @Expose
    @SerializedName("stream_icon")
    var streamIcon: String? = null

    @Expose
    @SerializedName("rating")
    var rating: String? = null

    @Expose
    @SerializedName("added")
    var added: String? = null

    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null

    /**
     * Kept as text, like the streams table's container_extension column.
     */
    @Expose
    @SerializedName("container_extension")
    var containerExtension: String? = null
}
