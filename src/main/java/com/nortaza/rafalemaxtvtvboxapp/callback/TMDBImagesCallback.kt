package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import java.util.ArrayList

/**
 * The movie-image API's images of one movie or series, in the language asked for. Logos are the
 * title images; file_path is relative to the image host.
 */
class TMDBImagesCallback {
    @a_2
    @c_2("logos")
    var logos: ArrayList<Image>? = null

    inner class Image {
        @a_2
        @c_2("file_path")
        var filePath: String? = null
    }
}
