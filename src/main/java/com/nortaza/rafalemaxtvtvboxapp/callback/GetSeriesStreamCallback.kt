/*
 * One series from the playlist server's series list, as Gson reads it. Each field takes the JSON
 * key named in its @SerializedName, and a missing key leaves it null. Every value, numbers and
 * dates included, stays a string for callers to parse.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetSeriesStreamCallback {
    @Expose
    @SerializedName("num")
    var num: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("series_id")
    var seriesId: String? = null

    @Expose
    @SerializedName("cover")
    var cover: String? = null

    @Expose
    @SerializedName("plot")
    var plot: String? = null

    @Expose
    @SerializedName("cast")
    var cast: String? = null

    @Expose
    @SerializedName("director")
    var director: String? = null

    @Expose
    @SerializedName("genre")
    var genre: String? = null

    /**
     * The only camelCase key here; it must match the server's spelling exactly.
     */
    @Expose
    @SerializedName("releaseDate")
    var releaseDate: String? = null

    @Expose
    @SerializedName("last_modified")
    var lastModified: String? = null

    @Expose
    @SerializedName("rating")
    var rating: String? = null

    @Expose
    @SerializedName("category_id")
    var categoryId: String? = null
}
