/*
 * Mutable holder of an import's type, status and date.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

class ImportStatusModel {
    var type: String? = null
    var status: String? = null
    var date: Long = 0
}
