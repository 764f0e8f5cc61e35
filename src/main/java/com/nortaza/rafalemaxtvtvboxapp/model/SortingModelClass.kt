/*
 * One category's place within a stream type, written to the sorting table by addSortingCategories.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

class SortingModelClass {
    var categoryId: String? = null
    var streamType: String? = null
    var position: Int = 0
}
