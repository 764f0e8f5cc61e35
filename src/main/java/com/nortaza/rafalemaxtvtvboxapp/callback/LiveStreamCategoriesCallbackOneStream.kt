/*
 * Gson model of the token-based API's category list. Each Content carries under id, name and
 * parent_id what LiveStreamCategoriesCallback reads from category_id, category_name and parent_id.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The token-based playlist API's answer: the list under "content".
 */
class LiveStreamCategoriesCallbackOneStream {
    @Expose
    @SerializedName("content")
    var content: ArrayList<Content>? = null

    inner class Content {
        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("parent_id")
        var parentId: String? = null
    }
}
