package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class GetSeriesStreamCategoriesCallback {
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
