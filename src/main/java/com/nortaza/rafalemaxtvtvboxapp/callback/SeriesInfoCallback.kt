package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import java.util.ArrayList
import java.util.HashMap

/**
 * The playlist server's answer to get_series_info: the series and its episodes by season number.
 */
class SeriesInfoCallback {
    @a_2
    @c_2("info")
    var info: Info? = null

    @a_2
    @c_2("episodes")
    var episodes: HashMap<String, ArrayList<Episode>>? = null

    inner class Info {
        @a_2
        @c_2("name")
        var name: String? = null

        @a_2
        @c_2("cover")
        var cover: String? = null

        @a_2
        @c_2("tmdb")
        var tmdb: String? = null
    }

    inner class Episode {
        @a_2
        @c_2("id")
        var id: String? = null

        @a_2
        @c_2("title")
        var title: String? = null

        @a_2
        @c_2("container_extension")
        var containerExtension: String? = null

        @a_2
        @c_2("info")
        var info: EpisodeInfo? = null
    }

    inner class EpisodeInfo {
        @a_2
        @c_2("plot")
        var plot: String? = null

        @a_2
        @c_2("duration")
        var duration: String? = null

        @a_2
        @c_2("duration_secs")
        var durationSecs: String? = null

        @a_2
        @c_2("rating")
        var rating: String? = null
    }
}
