/*
 * Fills `channelsList` for one category. The "-1" id of the Favourites entry from
 * `loadCategoriesFromDb` selects the favourite channels. Any other id, including null or "0", goes
 * to `getAllChannelsFromDB`. On an error, the list is left unchanged.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamsDBModel

fun loadChannelsFromDb(
    catId: String?,
    channelsList: ArrayList<LiveStreamsDBModel>,
    activity: MultiScreenEXOActivity
) {
    try {
        if (catId != null && catId.isNotEmpty() && catId == "-1") {

            channelsList.addAll(activity.getFavouriteChannels())

        } else {

            channelsList.addAll(activity.getAllChannelsFromDB(catId))

        }
    } catch (e: Exception) {
    }
}
