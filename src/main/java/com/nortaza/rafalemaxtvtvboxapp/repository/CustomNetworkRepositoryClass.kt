/*
 * Turns each content request from the app into a typed HTTP call to one of three services, built
 * with Retrofit over a single OkHttp client and parsed from JSON with Gson. The repository class
 * chooses the service for each call, builds a fresh Retrofit proxy from the matching interface,
 * forwards the arguments and returns the decoded body. The playlist server's base URL comes from
 * the login preferences, and it is read again on every call. Token-based calls must follow a
 * successful login, because the other endpoints need the token it returns. Failures are not caught
 * here, so HTTP and I/O errors reach the caller.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import android.content.Context
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamCategoriesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamsCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamsCallbackOneStreamAPI
import com.nortaza.rafalemaxtvtvboxapp.callback.LoginCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.OneStreamAuthTokenCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.SeriesInfoCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.TMDBImagesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodCategoriesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodInfoCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodInfoCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.interfaces.AuthRepositoryInterface
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's AuthRepositoryInterface: the playlist server at the URL the user entered (login
 * preferences, AppConst.LOGIN_PREF_SERVER_URL_MAG), the token-based API and the movie-image API at
 * the URLs their settings give; each read when a call is made.
 */
class CustomNetworkRepositoryClass(private val context: Context) : AuthRepositoryInterface {
    /**
     * Shared by every Retrofit instance that api builds, so all three services use one connection
     * pool and dispatcher, even though a new proxy is made for each call.
     */
    private val client = OkHttpClient()

    private fun <T> api(baseUrl: String?, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl.orEmpty().let { if (it.endsWith("/")) it else "$it/" })
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    /**
     * Reads the saved server URL on each call, so a URL changed in the login preferences takes
     * effect on the next request without recreating this repository.
     */
    private fun playlist() = api(
        Common.loginPrefs(context).getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, ""), PlaylistServerApi::class.java
    )

    private fun oneStream() = api(AppConst.ONESTREAM_BASE_URL, OneStreamApi::class.java)

    private fun tmdb() = api(AppConst.TMDB_BASE_URL, TMDBApi::class.java)

    /**
     * Each playlist call passes the account in the query string. A non-2xx reply throws Retrofit's
     * HttpException instead of returning a body.
     */
    override suspend fun authenticate(username: String, password: String) = playlist().authenticate(username, password)
    override suspend fun getLiveCategories(username: String, password: String) = playlist().getLiveCategories(username, password)
    override suspend fun getLiveStreams(username: String, password: String) = playlist().getLiveStreams(username, password)
    override suspend fun getVodCategories(username: String, password: String) = playlist().getVodCategories(username, password)
    override suspend fun getVodStreams(username: String, password: String) = playlist().getVodStreams(username, password)
    override suspend fun getSeriesCategories(username: String, password: String) = playlist().getSeriesCategories(username, password)
    override suspend fun getSeriesStreams(username: String, password: String) = playlist().getSeriesStreams(username, password)
    override suspend fun vodInfo(username: String, password: String, streamID: Int) = playlist().vodInfo(username, password, streamID)
    override suspend fun getSeriesInfo(username: String, password: String, seriesID: String) =
        playlist().getSeriesInfo(username, password, seriesID)
    /**
     * string() reads the whole guide into memory as one String and closes the body, so a large
     * guide is held entirely in memory at once.
     */
    override suspend fun getXMLTV(username: String, password: String) = playlist().getXMLTV(username, password).string()

    override suspend fun loginOneStream(username: String, password: String) = oneStream().login(username, password)
    /**
     * The caller passes the bare token from loginOneStream, and the Bearer prefix is added here
     * for the Authorization header.
     */
    override suspend fun getLiveCategoriesOneStreamAPI(oneStreamToken: String) = oneStream().getLiveCategories("Bearer $oneStreamToken")
    override suspend fun getLiveStreamsOneStreamAPI(oneStreamToken: String) = oneStream().getLiveStreams("Bearer $oneStreamToken")
    override suspend fun getVodCategoriesOneStreamAPI(oneStreamToken: String) = oneStream().getVodCategories("Bearer $oneStreamToken")
    override suspend fun getVodStreamsOneStreamAPI(oneStreamToken: String) = oneStream().getVodStreams("Bearer $oneStreamToken")
    override suspend fun getSeriesCategoriesOneStreamAPI(oneStreamToken: String) = oneStream().getSeriesCategories("Bearer $oneStreamToken")
    override suspend fun getSeriesStreamsOneStreamAPI(oneStreamToken: String) = oneStream().getSeriesStreams("Bearer $oneStreamToken")
    /**
     * The stream id goes into the URL path, and the token goes into the header.
     */
    override suspend fun vodInfoOneStream(streamID: String, oneStreamToken: String) = oneStream().vodInfo(streamID, "Bearer $oneStreamToken")

    /**
     * The API key and language are sent as query parameters on every call. The id is used as a
     * path segment.
     */
    override suspend fun getMovieImages(tmdbId: String, apiKey: String, language: String) = tmdb().getMovieImages(tmdbId, apiKey, language)
    override suspend fun getSeriesImages(tmdbId: String, apiKey: String, language: String) = tmdb().getSeriesImages(tmdbId, apiKey, language)
}

/** Xtream-style player_api.php and xmltv.php, the account in the query. */
interface PlaylistServerApi {
    /**
     * Has no action parameter, so the server replies with account and server details instead of a
     * list.
     */
    @GET("player_api.php")
    suspend fun authenticate(@Query("username") username: String, @Query("password") password: String): LoginCallback

    @GET("player_api.php?action=get_live_categories")
    suspend fun getLiveCategories(@Query("username") username: String, @Query("password") password: String): ArrayList<LiveStreamCategoriesCallback>

    @GET("player_api.php?action=get_live_streams")
    suspend fun getLiveStreams(@Query("username") username: String, @Query("password") password: String): ArrayList<LiveStreamsCallback>

    @GET("player_api.php?action=get_vod_categories")
    suspend fun getVodCategories(@Query("username") username: String, @Query("password") password: String): ArrayList<VodCategoriesCallback>

    @GET("player_api.php?action=get_vod_streams")
    suspend fun getVodStreams(@Query("username") username: String, @Query("password") password: String): ArrayList<VodStreamsCallback>

    @GET("player_api.php?action=get_series_categories")
    suspend fun getSeriesCategories(@Query("username") username: String, @Query("password") password: String): ArrayList<GetSeriesStreamCategoriesCallback>

    @GET("player_api.php?action=get_series")
    suspend fun getSeriesStreams(@Query("username") username: String, @Query("password") password: String): ArrayList<GetSeriesStreamCallback>

    /**
     * The numeric id is sent as vod_id. Series info, below, takes its id as a string.
     */
    @GET("player_api.php?action=get_vod_info")
    suspend fun vodInfo(@Query("username") username: String, @Query("password") password: String, @Query("vod_id") vodId: Int): VodInfoCallback

    @GET("player_api.php?action=get_series_info")
    suspend fun getSeriesInfo(@Query("username") username: String, @Query("password") password: String, @Query("series_id") seriesId: String): SeriesInfoCallback

    /**
     * Returned raw and not through Gson, because this endpoint serves XML, not JSON.
     */
    @GET("xmltv.php")
    suspend fun getXMLTV(@Query("username") username: String, @Query("password") password: String): ResponseBody
}

/** The token-based playlist API: login issues the token that the other calls send as a bearer. */
interface OneStreamApi {
    /**
     * Sends the credentials as an application/x-www-form-urlencoded body, not in the URL, and the
     * reply carries the token that the other calls need.
     */
    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(@Field("username") username: String, @Field("password") password: String): OneStreamAuthTokenCallback

    /**
     * The Authorization value must already include the Bearer prefix, which the repository adds.
     */
    @GET("live/categories")
    suspend fun getLiveCategories(@Header("Authorization") auth: String): LiveStreamCategoriesCallbackOneStream

    @GET("live/streams")
    suspend fun getLiveStreams(@Header("Authorization") auth: String): LiveStreamsCallbackOneStreamAPI

    /**
     * The live, VOD and series category endpoints all decode into the same response type.
     */
    @GET("vod/categories")
    suspend fun getVodCategories(@Header("Authorization") auth: String): LiveStreamCategoriesCallbackOneStream

    @GET("vod/streams")
    suspend fun getVodStreams(@Header("Authorization") auth: String): VodStreamsCallbackOneStream

    @GET("series/categories")
    suspend fun getSeriesCategories(@Header("Authorization") auth: String): LiveStreamCategoriesCallbackOneStream

    @GET("series/streams")
    suspend fun getSeriesStreams(@Header("Authorization") auth: String): GetSeriesStreamCallbackOneStream

    @GET("vod/info/{id}")
    suspend fun vodInfo(@Path("id") id: String, @Header("Authorization") auth: String): VodInfoCallbackOneStream
}

/** The movie-image API's images of a movie or a TV series. */
interface TMDBApi {
    /**
     * The movie and TV endpoints differ only in their path prefix, and both decode into the same
     * images type.
     */
    @GET("movie/{id}/images")
    suspend fun getMovieImages(@Path("id") id: String, @Query("api_key") apiKey: String, @Query("language") language: String): TMDBImagesCallback

    @GET("tv/{id}/images")
    suspend fun getSeriesImages(@Path("id") id: String, @Query("api_key") apiKey: String, @Query("language") language: String): TMDBImagesCallback
}
