package com.nortaza.rafalemaxtvtvboxapp.interfaces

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

/**
 * The playlist server's, the token-based playlist API's and the movie-image API's calls that the
 * app makes.
 *
 * Each returns the parsed answer, and throws retrofit2.HttpException on a non-2xx answer (401 for a wrong or expired account, token or key) or an IOException when the server can't be reached.
 */
interface AuthRepositoryInterface {
    // Playlist server (player_api.php at the server URL in the login preferences)
    suspend fun authenticate(username: String, password: String): LoginCallback
    suspend fun getLiveCategories(username: String, password: String): ArrayList<LiveStreamCategoriesCallback>
    suspend fun getLiveStreams(username: String, password: String): ArrayList<LiveStreamsCallback>
    suspend fun getVodCategories(username: String, password: String): ArrayList<VodCategoriesCallback>
    suspend fun getVodStreams(username: String, password: String): ArrayList<VodStreamsCallback>
    suspend fun getSeriesCategories(username: String, password: String): ArrayList<GetSeriesStreamCategoriesCallback>
    suspend fun getSeriesStreams(username: String, password: String): ArrayList<GetSeriesStreamCallback>
    suspend fun vodInfo(username: String, password: String, streamID: Int): VodInfoCallback
    suspend fun getSeriesInfo(username: String, password: String, seriesID: String): SeriesInfoCallback

    /** The XMLTV guide (xmltv.php) as text. */
    suspend fun getXMLTV(username: String, password: String): String

    // Token-based playlist API (AppConst.ONESTREAM_BASE_URL)
    suspend fun loginOneStream(username: String, password: String): OneStreamAuthTokenCallback
    suspend fun getLiveCategoriesOneStreamAPI(oneStreamToken: String): LiveStreamCategoriesCallbackOneStream
    suspend fun getLiveStreamsOneStreamAPI(oneStreamToken: String): LiveStreamsCallbackOneStreamAPI
    suspend fun getVodCategoriesOneStreamAPI(oneStreamToken: String): LiveStreamCategoriesCallbackOneStream
    suspend fun getVodStreamsOneStreamAPI(oneStreamToken: String): VodStreamsCallbackOneStream
    suspend fun getSeriesCategoriesOneStreamAPI(oneStreamToken: String): LiveStreamCategoriesCallbackOneStream
    suspend fun getSeriesStreamsOneStreamAPI(oneStreamToken: String): GetSeriesStreamCallbackOneStream
    suspend fun vodInfoOneStream(streamID: String, oneStreamToken: String): VodInfoCallbackOneStream

    // Movie-image API (AppConst.TMDB_BASE_URL)
    suspend fun getMovieImages(tmdbId: String, apiKey: String, language: String): TMDBImagesCallback
    suspend fun getSeriesImages(tmdbId: String, apiKey: String, language: String): TMDBImagesCallback
}
