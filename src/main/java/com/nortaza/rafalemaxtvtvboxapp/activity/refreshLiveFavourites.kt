package com.nortaza.rafalemaxtvtvboxapp.activity

import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamsDBModel
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshLiveFavourites(selectedFavLiveArray: ArrayList<String?>) {
    // The list is cleared before any lookup, so a failure part way leaves only the channels added
    // so far.
    AppConst.liveFavouritesList.clear()
    withContext(Dispatchers.IO) {
        for (streamId in selectedFavLiveArray) {
            if(streamId!=null) {
                val liveStreamsDBModel: LiveStreamsDBModel? =
                    Common.getLiveStreamDBHandler()?.getSingleLiveMovieInfoFromDB(streamId, "live")
                // A null handler or missing row throws here and ends the refresh. Only rows whose
                // streamId equals the requested id are kept.
                if (liveStreamsDBModel!!.streamId == streamId) {
                    AppConst.liveFavouritesList.add(
                        liveStreamsDBModel
                    )
                }
            }
        }
    }
}
