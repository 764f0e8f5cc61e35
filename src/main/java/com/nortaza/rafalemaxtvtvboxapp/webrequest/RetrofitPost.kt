package com.nortaza.rafalemaxtvtvboxapp.webrequest

import com.google.gson.JsonObject
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAllPublishedDataFromSBPPanelCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAppDNSCallback
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitPost {
    @POST("api.php")
    fun getAllPublishedDataFromSBPPanel(@Body body: JsonObject): Call<GetAllPublishedDataFromSBPPanelCallback>

    /** The panel's DNS list: the same form (a, s, r, d, sc, deviceid) with action "get-dns". */
    @POST("api.php")
    fun getDNSFromSBPPanel(@Body body: JsonObject): Call<GetAppDNSCallback>
}
