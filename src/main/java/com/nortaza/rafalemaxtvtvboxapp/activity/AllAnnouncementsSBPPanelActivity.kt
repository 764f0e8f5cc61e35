/*
 * Shows the stored announcements as a vertical list of title-and-message rows, with a placeholder
 * line when there are none. onCreate feeds it the list kept by Common, and
 * newAnnouncementsReceivedFromPanel can be called again later to redraw the list.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAnnouncementsSBPPanelCallback
import com.nortaza.rafalemaxtvtvboxapp.utils.Common

class AllAnnouncementsSBPPanelActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_announcements)
        newAnnouncementsReceivedFromPanel(Common.getAnnouncementsList(this))
    }

    fun newAnnouncementsReceivedFromPanel(announcements: ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo>?) {
        val list = findViewById<LinearLayout>(R.id.ll_announcements)
        // Clearing first lets a repeated call replace the rows instead of appending to them.
        list.removeAllViews()
        announcements?.forEach {
            val row = layoutInflater.inflate(R.layout.item_announcement, list, false) as TextView
            row.text = "${it.title}\n${it.message}"
            list.addView(row)
        }
        findViewById<View>(R.id.tv_no_announcements).visibility =
            if (announcements.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
