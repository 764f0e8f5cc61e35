package com.nortaza.rafalemaxtvtvboxapp.player

import com.nortaza.rafalemaxtvtvboxapp.activity.BaseActivity

class SmartersPlayerVOD : BaseActivity() {
    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }

    fun playSeriesFromEpisodesAdapter(episodeID: String, episodeName: String) {
    }
}
