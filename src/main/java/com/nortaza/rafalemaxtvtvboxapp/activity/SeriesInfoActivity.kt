/*
 * Shows one series' episodes. onCreate launches loadSeries, which fetches the logged-in user and
 * the series info. It flattens the seasons in numeric order into episode rows with play links,
 * then fills the name, cover, list and title image. The rows live in episodes, which
 * SmartersPlayerVOD also receives. applyElapsedTimes writes each row's stored watch position into
 * them, once after loading and again on each resume before the adapter refreshes. Any exception in
 * the load is caught and stops it where it stands.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.adapter.SeriesEpisodesAdapter
import com.nortaza.rafalemaxtvtvboxapp.callback.GetEpisdoeDetailsCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.TMDBImagesCallback
import com.nortaza.rafalemaxtvtvboxapp.player.SmartersPlayerVOD
import com.nortaza.rafalemaxtvtvboxapp.repository.CustomNetworkRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.repository.ImportDataRepository
import com.nortaza.rafalemaxtvtvboxapp.repository.requestSeriesTitleImages
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The episodes of one series (intent extra "series_id") from the playlist server's series info,
 * with the series cover and its title image from the movie-image API.
 */
class SeriesInfoActivity : ScreenWithShadowActivity(R.layout.activity_series_info) {
    /**
     * Stays empty until loadSeries replaces it, so an onResume that comes first changes nothing.
     */
    private var episodes = ArrayList<GetEpisdoeDetailsCallback>()
    private var adapter: SeriesEpisodesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rv_episodes).layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            try {
                // A missing series_id extra is sent as an empty id.
                loadSeries(intent.getStringExtra("series_id") ?: "")
            } catch (_: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        applyElapsedTimes()
        // Shows positions saved while the player was open; this does nothing before the adapter
        // exists.
        adapter?.updateAdapter(episodes)
    }

    private suspend fun loadSeries(seriesID: String) {
        // Only the user lookup leaves the main thread; the load then goes on where lifecycleScope
        // runs it, the main thread, which is where the views are set.
        val user = withContext(Dispatchers.IO) { Common.getLoggedInUser(this@SeriesInfoActivity) }
        val authRepo = CustomNetworkRepositoryClass(this)
        val series = authRepo.getSeriesInfo(user.username ?: "", user.password ?: "", seriesID)
        val server = Common.loginPrefs(this).getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, "")
        // Season keys sort as numbers: "1", "10", "2" give seasons 1, 2, 10, not the string order
        // 1, 10, 2. A null episodes map gives no rows.
        val seasons = series.episodes?.toSortedMap(compareBy { it.toIntOrNull() ?: 0 })?.values
        episodes = ArrayList(seasons.orEmpty().flatten().map { episode ->
            GetEpisdoeDetailsCallback().apply {
                id = episode.id
                // For example, episode 55 in mkv gives
                // <server>/series/<username>/<password>/55.mkv.
                links = "$server/series/${user.username}/${user.password}/${episode.id}.${episode.containerExtension}"
                seriesId = seriesID
                containerExtension = episode.containerExtension
                title = episode.title
                rating = episode.info?.rating
                desc = episode.info?.plot
                duration = episode.info?.duration
                duration_sec = episode.info?.durationSecs
            }
        })
        // This runs before the adapter is built, so the first list already shows watch positions.
        applyElapsedTimes()
        val cover = series.info?.cover ?: ""
        findViewById<TextView>(R.id.tv_series_name).text = series.info?.name
        findViewById<ImageView>(R.id.iv_cover).load(cover) { error(R.drawable.bg_poster_loading_failed) }
        // The player's shared fields get this same list object and cover.
        SmartersPlayerVOD.seriesEpisodes = episodes
        SmartersPlayerVOD.seriesCover = cover
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The project holds no licence: the list gets one that has not passed, so its clicks play nothing.
        adapter = SeriesEpisodesAdapter(this, cover, false, format, Date(), format,
            null, null, null, null, null, null, "series", episodes)
        findViewById<RecyclerView>(R.id.rv_episodes).adapter = adapter

        // The title-image request fills this holder. If element is null or another type, the cast
        // below throws and onCreate's catch ends the load, with the list already shown.
        val images = Ref.ObjectRef<Any?>()
        requestSeriesTitleImages(images, ImportDataRepository(authRepo), series.info?.tmdb ?: "")
        (images.element as TMDBImagesCallback).logos?.firstOrNull()?.filePath?.let {
            // Only the first logo is used; with none, the title image stays as the layout sets it.
            findViewById<ImageView>(R.id.iv_title_image).load(AppConst.TMDB_IMAGES_URL + it)
        }
    }

    /** Where each episode was left (kept by the player in ms), in the unit the adapter reads in this storage mode. */
    private fun applyElapsedTimes() {
        val watched = getSharedPreferences(SmartersPlayerVOD.WATCHED_EPISODES, MODE_PRIVATE)
        // In Firebase storage mode positions are given in seconds: a stored "90000" becomes "90";
        // otherwise it stays "90000".
        val inSeconds = Common.getAppStoragePreferenceMode(this) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE
        for (episode in episodes) {
            // Episodes with no stored position keep whatever elapsed_time they already had.
            val elapsedMs = watched.getString(episode.id, null)?.toLong() ?: continue
            episode.elapsed_time = (if (inSeconds) elapsedMs / 1000 else elapsedMs).toString()
        }
    }
}
