package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A category of the playlist server; the movie and series categories have the same fields. */
open class LiveStreamCategoriesCallback {
    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null

    @Expose
    @SerializedName("category_name")
    var categoryName: String? = null

    @Expose
    @SerializedName("parent_id")
    var parentId: String? = null
}
