package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import java.util.ArrayList

/**
 * The playlist server's answer to get_vod_info: the movie's details and its stream.
 */
class VodInfoCallback {
    @a_2
    @c_2("info")
    var info: Info? = null

    @a_2
    @c_2("movie_data")
    var movieData: MovieData? = null

    inner class Info {
        @a_2
        @c_2("tmdb_id")
        var tmdbId: String? = null

        @a_2
        @c_2("name")
        var name: String? = null

        @a_2
        @c_2("movie_image")
        var movieImage: String? = null

        @a_2
        @c_2("plot")
        var plot: String? = null

        @a_2
        @c_2("cast")
        var cast: String? = null

        @a_2
        @c_2("director")
        var director: String? = null

        @a_2
        @c_2("genre")
        var genre: String? = null

        @a_2
        @c_2("releasedate")
        var releaseDate: String? = null

        @a_2
        @c_2("duration")
        var duration: String? = null

        @a_2
        @c_2("duration_secs")
        var durationSecs: String? = null

        @a_2
        @c_2("rating")
        var rating: String? = null

        @a_2
        @c_2("backdrop_path")
        var backdropPath: ArrayList<String>? = null

        @a_2
        @c_2("youtube_trailer")
        var youtubeTrailer: String? = null
    }

    inner class MovieData {
        @a_2
        @c_2("stream_id")
        var streamId: String? = null

        @a_2
        @c_2("name")
        var name: String? = null

        @a_2
        @c_2("added")
        var added: String? = null

        @a_2
        @c_2("category_id")
        var categoryId: String? = null

        @a_2
        @c_2("container_extension")
        var containerExtension: String? = null
    }
}
