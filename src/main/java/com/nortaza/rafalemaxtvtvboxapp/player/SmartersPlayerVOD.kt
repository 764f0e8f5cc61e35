package com.nortaza.rafalemaxtvtvboxapp.player

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.activity.ScreenWithShadowActivity
import com.nortaza.rafalemaxtvtvboxapp.adapter.SeriesEpisodesAdapter
import com.nortaza.rafalemaxtvtvboxapp.callback.GetEpisdoeDetailsCallback
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Plays an episode (the URL Common.playWithPlayerSeries hands over) and lists the series' episodes,
 * which the series screen leaves in [seriesEpisodes]. Where an episode was left is kept in
 * milliseconds in the [WATCHED_EPISODES] preferences, by episode id.
 */
class SmartersPlayerVOD : ScreenWithShadowActivity(R.layout.activity_smarters_player_vod) {
    private lateinit var videoView: VideoView
    private var episodeID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = findViewById(R.id.video_view)
        val episodes = findViewById<RecyclerView>(R.id.rv_episodes)
        episodes.layoutManager = LinearLayoutManager(this)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The project holds no licence: the list gets one that has not passed, so its clicks play nothing.
        episodes.adapter = SeriesEpisodesAdapter(this, seriesCover, false, format, Date(), format,
            null, null, null, null, null, null, "player", seriesEpisodes)
        episodes.scrollToPosition(Common.parseIntZero(intent.getStringExtra("position") ?: ""))
        play(intent.getStringExtra("episode_id") ?: "", intent.getStringExtra("episode_name") ?: "",
            intent.getStringExtra("url") ?: "")
    }

    private fun play(id: String, name: String, url: String) {
        episodeID = id
        findViewById<TextView>(R.id.tv_episode_title).text = name
        videoView.setVideoURI(Uri.parse(url))
        videoView.start()
    }

    private fun saveElapsedTime() {
        getSharedPreferences(WATCHED_EPISODES, MODE_PRIVATE).edit()
            .putString(episodeID, videoView.currentPosition.toString()).apply()
    }

    override fun onPause() {
        super.onPause()
        saveElapsedTime()
    }

    fun playSeriesFromEpisodesAdapter(episodeID: String, episodeName: String) {
        val episode = seriesEpisodes?.find { it.id?.trim() == episodeID } ?: return
        saveElapsedTime()
        play(episodeID, episodeName, episode.links ?: "")
    }

    companion object {
        const val WATCHED_EPISODES = "watched_episodes"
        var seriesEpisodes: List<GetEpisdoeDetailsCallback>? = null
        var seriesCover = ""
    }
}
