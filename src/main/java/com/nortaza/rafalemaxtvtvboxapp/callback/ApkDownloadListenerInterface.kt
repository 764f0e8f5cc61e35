/*
 * Two callbacks reporting whether an APK download succeeded or failed.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

interface ApkDownloadListenerInterface {
    fun onDownloadSuccess()
    fun onDownloadFailed()
}
