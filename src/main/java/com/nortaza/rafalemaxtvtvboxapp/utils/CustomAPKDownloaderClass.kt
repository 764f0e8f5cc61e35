package com.nortaza.rafalemaxtvtvboxapp.utils

import android.app.Activity
import android.app.Dialog
import com.nortaza.rafalemaxtvtvboxapp.callback.ApkDownloadListenerInterface
import kotlinx.coroutines.CoroutineScope
import java.io.File

class CustomAPKDownloaderClass(
    activity: Activity,
    private val downloadUrl: String,
    private val listener: ApkDownloadListenerInterface,
    private val scope: CoroutineScope,
    private val downloadDir: File?,
    private val fileName: String
) : Dialog(activity)
