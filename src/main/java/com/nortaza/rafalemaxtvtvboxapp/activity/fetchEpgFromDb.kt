/*
 * Fills the now/next EPG views for one channel. `activity.showEPGAsync` runs on the IO dispatcher,
 * and the returned map is then read back in the caller's coroutine context, so the caller should
 * be on the main thread for the view updates. Key "0" holds the programme texts by index and key
 * "3" holds the progress value. Each view may be null, and a null view is simply skipped.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.widget.ProgressBar
import android.widget.TextView
import com.nortaza.rafalemaxtvtvboxapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchEpgFromDb(
    progressBar: ProgressBar?,
    tvCurrentProgram: TextView?,
    activity: MultiScreenEXOActivity,
    tvCurrentProgramTime: TextView?,
    tvNextProgram: TextView?,
    tvNextProgramTime: TextView?,
    currentEpgChannelId: String?
) {
    val epgInfo = withContext(Dispatchers.IO) {
        try {
            activity.showEPGAsync(currentEpgChannelId)
        } catch (e: Exception) {
            // A failed lookup yields an empty map, so key "0" is missing and every view keeps its
            // previous text and progress.
            HashMap()
        }
    }

    try {

        val result = epgInfo?.get("0")
        // An empty list also leaves all views unchanged. The indexes used are 0 for the current
        // title, 1 for its time, 3 for the next title and 4 for its time; index 2 is not read.
        if(result!=null && result.size > 0) {
            val progress = epgInfo?.get("3")
            // Without key "3", the bar keeps its current progress.
            if(progress!=null){
                if(progress[0]!= null){
                    // The first entry must be a numeric String such as "42". Otherwise the
                    // exception reaches the outer catch, and none of the text fields below are
                    // set.
                    progressBar?.setProgress((progress[0] as String).toInt())
                } else {
                    progressBar?.setProgress(0)
                }
            }

            // Each field has its own try, so a short list falls back only for that field and leaves
            // the others set.
            try {
                if (result[0] != null) {
                    tvCurrentProgram?.text =
                        result[0]
                } else {
                    tvCurrentProgram?.text =
                        activity.resources?.getString(R.string.now_program_found)
                }
            } catch (e: Exception) {
                tvCurrentProgram?.text = activity.resources?.getString(R.string.now_program_found)
            }
            try {
                if (result[1] != null) {
                    tvCurrentProgramTime?.text =
                        result[1]
                } else {
                    tvCurrentProgramTime?.text = ""
                }
            } catch (e: Exception) {
                tvCurrentProgramTime?.text = ""
            }
            try {
                if (result[3] != null) {
                    tvNextProgram?.text =
                        result[3]
                } else {
                    tvNextProgram?.text =
                        activity.resources?.getString(R.string.now_program_found)
                }
            } catch (e: Exception) {
                tvNextProgram?.text = activity.resources?.getString(R.string.now_program_found)
            }
            try {
                if (result[4] != null) {
                    tvNextProgramTime?.text =
                        result[4]
                } else {
                    tvNextProgramTime?.text = ""
                }
            } catch (e: Exception) {
                tvNextProgramTime?.text = ""
            }

        }
    } catch (ex: Exception) {
    }
}
