package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetLastUpdatedTimeCallback {
    @Expose
    @SerializedName("result")
    var result: String? = null

    /**
     * Hours until the app asks the panel again, as the panel sends it.
     */
    @Expose
    @SerializedName("nextrequesttime")
    var nextRequestTime: String? = null
}
