package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/** A category of the playlist server; the movie and series categories have the same fields. */
open class LiveStreamCategoriesCallback {
    @a_2
    @c_2("category_id")
    var categoryId: String? = null

    @a_2
    @c_2("category_name")
    var categoryName: String? = null

    @a_2
    @c_2("parent_id")
    var parentId: String? = null
}
