/*
 * Shows a non-cancelable dialog with a progress bar while an HTTP GET streams the file on the IO
 * dispatcher. Bytes go to "<fileName>.part" inside downloadDir, and the file is renamed to
 * fileName only after the stream ends. Back in the caller's scope, the dialog is dismissed and the
 * listener gets exactly one of success or failure.
 */
package com.nortaza.rafalemaxtvtvboxapp.utils

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.callback.ApkDownloadListenerInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** A progress dialog that downloads the APK into downloadDir/fileName and reports to the listener. */
class CustomAPKDownloaderClass(
    activity: Activity,
    private val downloadUrl: String,
    private val listener: ApkDownloadListenerInterface,
    private val scope: CoroutineScope,
    private val downloadDir: File?,
    private val fileName: String
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_apk_download)
        setCancelable(false)
        val progressBar = findViewById<ProgressBar>(R.id.pb_download)
        // Work starts when the dialog is created. The launch runs in the given scope, so dismiss
        // and the listener call run on that scope's dispatcher, and cancelling the scope stops the
        // download.
        scope.launch {
            val downloaded = withContext(Dispatchers.IO) { download(progressBar) }
            dismiss()
            if (downloaded) listener.onDownloadSuccess() else listener.onDownloadFailed()
        }
    }

    private fun download(progressBar: ProgressBar?): Boolean {
        // A null directory fails at once without any request.
        val file = File(downloadDir ?: return false, "$fileName.part")
        try {
            OkHttpClient().newCall(Request.Builder().url(downloadUrl).build()).execute().use { response ->
                val body = response.body()
                // A non-2xx status or a missing body counts as failure; the enclosing use closes
                // the response either way.
                if (!response.isSuccessful || body == null) return false
                // contentLength is -1 when the server sends no length, and the total > 0 check
                // then leaves the bar where it is.
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            done += read
                            // ProgressBar.setProgress may be called from any thread.
                            if (total > 0) progressBar?.progress = (done * 100 / total).toInt()
                            read = input.read(buffer)
                        }
                    }
                }
            }
            // Only a whole download takes the name that counts as downloaded.
            return file.renameTo(File(downloadDir, fileName))
        } catch (ex: Exception) {
            // Any exception, such as a network drop partway, removes the partial file before
            // failing.
            file.delete()
            return false
        }
    }
}
