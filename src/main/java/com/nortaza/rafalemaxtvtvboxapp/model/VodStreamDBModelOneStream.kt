/*
 * One token-API movie read from a streams row, where id comes from stream_id and poster from
 * stream_icon.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

class VodStreamDBModelOneStream {
    var id: String? = null
    var name: String? = null
    var categoryId: String? = null
    var poster: String? = null
    var rating: String? = null
    var added: String? = null
    var containerExtension: String? = null
    var tmdbId: String? = null
}
