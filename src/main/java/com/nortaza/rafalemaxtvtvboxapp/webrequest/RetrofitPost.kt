package com.nortaza.rafalemaxtvtvboxapp.webrequest

import com.google.gson.JsonObject
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAllPublishedDataFromSBPPanelCallback
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitPost {
    @POST("api.php")
    fun getAllPublishedDataFromSBPPanel(@Body body: JsonObject): Call<GetAllPublishedDataFromSBPPanelCallback>
}
