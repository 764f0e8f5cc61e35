package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class GetAppStoragePreferencesCallback {
    @a_2
    @c_2("result")
    var result: String? = null

    @a_2
    @c_2("sc")
    var sc: String? = null

    @a_2
    @c_2("message")
    var message: String? = null

    @a_2
    @c_2("data")
    var data: StoragePreference? = null

    /**
     * Both fields are val with null initializers, so Kotlin code can never assign them. Only
     * reflection can make them non-null.
     */
    inner class StoragePreference {
        @a_2
        @c_2("mode")
        val mode: String? = null

        @a_2
        @c_2("modename")
        val modeName: String? = null
    }
}
