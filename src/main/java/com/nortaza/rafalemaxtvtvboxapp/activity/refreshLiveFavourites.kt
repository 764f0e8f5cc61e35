package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.DatabaseReference
import com.nortaza.rafalemaxtvtvboxapp.R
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

/** Firebase storage mode: where the logged-in user's favourite stream ids are kept under [ref]. */
private fun favouritesRef(context: Context, ref: DatabaseReference?) = ref!!.child("favourites").child(Common.getUserID(context).toString())

private fun firebaseFavourites(context: Context, ref: DatabaseReference?) =
    (Tasks.await(favouritesRef(context, ref).get()).value as List<*>?).orEmpty().map { it as String? }

/**
 * Reads the logged-in user's favourites from the storage mode's store: in local mode into
 * AppConst.liveFavoriteMapLocalDB; in both modes into AppConst.liveFavouritesList, oldest added first in local mode.
 */
suspend fun loadLiveFavourites(context: Context, ref: DatabaseReference?) {
    val ids = if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
        withContext(Dispatchers.IO) { firebaseFavourites(context, ref) }
    } else {
        AppConst.liveFavoriteMapLocalDB.clear()
        AppConst.liveFavoriteMapLocalDB.putAll(withContext(Dispatchers.IO) { Common.getLiveStreamDBHandler().getFavourites() })
        AppConst.liveFavoriteMapLocalDB.toList().sortedWith(FavouriteTimeComparator()).map { it.first }
    }
    refreshLiveFavourites(ArrayList(ids))
}

/** Marks the channel as a favourite of the logged-in user, or unmarks it, in the storage mode's store, then reloads the favourites. */
suspend fun toggleLiveFavourite(context: Context, ref: DatabaseReference?, streamId: String) {
    withContext(Dispatchers.IO) {
        if (Common.getAppStoragePreferenceMode(context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            val ids = firebaseFavourites(context, ref)
            Tasks.await(favouritesRef(context, ref).setValue(if (streamId in ids) ids - streamId else ids + streamId))
        } else {
            Common.getLiveStreamDBHandler().toggleFavourite(streamId)
        }
    }
    loadLiveFavourites(context, ref)
}

/** A channel row's text: its name, marked when it is a favourite. */
fun favouriteLabel(context: Context, channel: LiveStreamsDBModel): String? =
    if (AppConst.liveFavouritesList.any { it.streamId == channel.streamId }) context.getString(R.string.favourite_channel, channel.name) else channel.name
