package com.nortaza.rafalemaxtvtvboxapp.activity

import com.nortaza.rafalemaxtvtvboxapp.callback.GetAnnouncementsSBPPanelCallback

class AllAnnouncementsSBPPanelActivity : BaseActivity() {
    fun newAnnouncementsReceivedFromPanel(announcements: ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo>?) {
    }
}
