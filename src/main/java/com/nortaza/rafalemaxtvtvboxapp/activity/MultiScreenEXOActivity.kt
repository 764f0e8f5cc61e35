package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.Context
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamsDBModel

class MultiScreenEXOActivity : BaseActivity() {
    var context: Context? = null

    fun showEPGAsync(channelId: String?): HashMap<String, ArrayList<String?>>? {
        return null
    }

    fun getFavouriteChannels(): ArrayList<LiveStreamsDBModel> {
        return ArrayList()
    }

    fun getAllChannelsFromDB(categoryId: String?): ArrayList<LiveStreamsDBModel> {
        return ArrayList()
    }
}
