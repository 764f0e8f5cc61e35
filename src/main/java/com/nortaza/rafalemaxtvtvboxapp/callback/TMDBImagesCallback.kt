package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The movie-image API's images of one movie or series, in the language asked for. Logos are the
 * title images; file_path is relative to the image host.
 */
class TMDBImagesCallback {
    @Expose
    @SerializedName("logos")
    var logos: ArrayList<Image>? = null

    inner class Image {
        @Expose
        @SerializedName("file_path")
        var filePath: String? = null
    }
}
