/*
 * Gson model of get_series_info, read by SeriesInfoActivity. info gives the series name, cover and
 * movie-database id, and episodes gives the episodes of each season.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

/**
 * The playlist server's answer to get_series_info: the series and its episodes by season number.
 */
class SeriesInfoCallback {
    @Expose
    @SerializedName("info")
    var info: Info? = null

    /**
     * Season numbers are string keys, and a HashMap keeps no order, so SeriesInfoActivity sorts
     * them as numbers before flattening.
     */
    @Expose
    @SerializedName("episodes")
    var episodes: HashMap<String, ArrayList<Episode>>? = null

    inner class Info {
        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("cover")
        var cover: String? = null

        /**
         * Sent to the title-image request, as an empty string when absent.
         */
        @Expose
        @SerializedName("tmdb")
        var tmdb: String? = null
    }

    inner class Episode {
        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("title")
        var title: String? = null

        /**
         * Becomes the file extension of the episode's play link in SeriesInfoActivity.
         */
        @Expose
        @SerializedName("container_extension")
        var containerExtension: String? = null

        @Expose
        @SerializedName("info")
        var info: EpisodeInfo? = null
    }

    inner class EpisodeInfo {
        @Expose
        @SerializedName("plot")
        var plot: String? = null

        @Expose
        @SerializedName("duration")
        var duration: String? = null

        /**
         * Copied to the row's duration_sec, while duration keeps the server's text.
         */
        @Expose
        @SerializedName("duration_secs")
        var durationSecs: String? = null

        @Expose
        @SerializedName("rating")
        var rating: String? = null
    }
}
