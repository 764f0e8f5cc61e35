/*
 * onCreate reads the stream id extra and runs loadMovie in a coroutine, ignoring any failure, so a
 * failed request leaves the screen filled only as far as it got. loadMovie chooses the request by
 * the stored app type and fills the name, plot, detail line and cover through show. It then uses
 * the movie's tmdbId for a second request that sets the title image. Both requests share one
 * response holder, and each result is cast before the next call overwrites it.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import coil.load
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.callback.TMDBImagesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodInfoCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodInfoCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.repository.CustomNetworkRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.repository.ImportDataRepository
import com.nortaza.rafalemaxtvtvboxapp.repository.requestTMDBMovieTitleImage
import com.nortaza.rafalemaxtvtvboxapp.repository.vodInfoRequest
import com.nortaza.rafalemaxtvtvboxapp.repository.vodInfoRequestOneStream
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * One movie's details (intent extra "stream_id") from the playlist server, or from the token-based
 * API for that app type, with its title image from the movie-image API.
 */
class MoviesInfoActivity : ScreenWithShadowActivity(R.layout.activity_movies_info) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            try {
                loadMovie(intent.getStringExtra("stream_id") ?: "")
            } catch (_: Exception) {
            }
        }
    }

    private suspend fun loadMovie(streamID: String) {
        val user = withContext(Dispatchers.IO) { Common.getLoggedInUser(this@MoviesInfoActivity) }
        val repository = ImportDataRepository(CustomNetworkRepositoryClass(this))
        val response = Ref.ObjectRef<Any?>()
        val tmdbID: String?
        if (Common.getCurrentAPPType(this) == AppConst.TYPE_ONESTREAM_API) {
            // A new token is requested every time the screen loads; a null token is sent as "".
            val token = repository.authRepo.loginOneStream(user.username ?: "", user.password ?: "").authTokenOneStream ?: ""
            vodInfoRequestOneStream(repository, response, streamID, token)
            val movie = (response.element as VodInfoCallbackOneStream).content
            show(movie?.name, movie?.plot, listOf(movie?.genre, movie?.duration, movie?.rating), movie?.poster)
            tmdbID = movie?.tmdbId
        } else {
            // This request takes a number, so the text extra is converted with
            // Common.parseIntZero.
            vodInfoRequest(repository, response, user.username ?: "", user.password ?: "", Common.parseIntZero(streamID))
            val movie = (response.element as VodInfoCallback).info
            show(movie?.name, movie?.plot, listOf(movie?.genre, movie?.duration, movie?.rating), movie?.movieImage)
            tmdbID = movie?.tmdbId
        }
        // Runs even when no tmdbId was found, in which case "" is sent.
        requestTMDBMovieTitleImage(response, repository, tmdbID ?: "")
        (response.element as TMDBImagesCallback).logos?.firstOrNull()?.filePath?.let {
            findViewById<ImageView>(R.id.iv_title_image).load(AppConst.TMDB_IMAGES_URL + it)
        }
    }

    private fun show(name: String?, plot: String?, details: List<String?>, cover: String?) {
        findViewById<TextView>(R.id.tv_movie_name).text = name
        findViewById<TextView>(R.id.tv_movie_plot).text = plot
        // Null and empty details are dropped before joining. Example: genre Drama, no duration and
        // rating 7 show as "Drama  ·  7".
        findViewById<TextView>(R.id.tv_movie_details).text = details.filterNot { it.isNullOrEmpty() }.joinToString("  ·  ")
        // A cover that fails to load shows the loading-failed drawable.
        findViewById<ImageView>(R.id.iv_cover).load(cover) { error(R.drawable.bg_poster_loading_failed) }
    }
}
