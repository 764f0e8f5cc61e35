/*
 * Sends error messages to Android's Log.e under the given tag.
 */
package com.nortaza.rafalemaxtvtvboxapp.utils

import android.util.Log

object SmartersLog {
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
