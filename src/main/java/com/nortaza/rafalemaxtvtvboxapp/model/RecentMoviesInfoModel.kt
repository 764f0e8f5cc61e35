/*
 * One recently opened title, which MyCustomRepositoryClass stores as a recent_movies_info row.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

class RecentMoviesInfoModel {
    var streamId: String? = null
    var name: String? = null
    var streamIcon: String? = null
    var streamType: String? = null
}
