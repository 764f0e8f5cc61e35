/*
 * Maps the storage-preference response: status strings, a message, and a data object naming a
 * storage mode by code and by display name.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAppStoragePreferencesCallback {
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("sc")
    var sc: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("data")
    var data: StoragePreference? = null

    inner class StoragePreference {
        /**
         * These are val, so app code can only read them, and only the parsed JSON supplies their
         * values.
         */
        @Expose
        @SerializedName("mode")
        val mode: String? = null

        @Expose
        @SerializedName("modename")
        val modeName: String? = null
    }
}
