package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class GetLastUpdatedTimeCallback {
    @a_2
    @c_2("result")
    var result: String? = null

    /**
     * Hours until the app asks the panel again, as the panel sends it.
     */
    @a_2
    @c_2("nextrequesttime")
    var nextRequestTime: String? = null
}
