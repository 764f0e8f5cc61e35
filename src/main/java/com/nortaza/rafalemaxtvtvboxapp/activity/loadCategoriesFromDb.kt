/*
 * Builds the category list for the live channel picker. The stored live categories are appended to
 * `liveListDetail`, and then an "All" entry with id "0" and a "Favourites" entry with id "-1" are
 * placed in front. The finished list is copied into `liveListDetailAvailable`. Any exception is
 * swallowed, which can leave the lists partly filled.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common

fun loadCategoriesFromDb(
    activity: MultiScreenEXOActivity,
    liveListDetail: ArrayList<LiveStreamCategoryIdDBModel>,
    liveListDetailAvailable: ArrayList<LiveStreamCategoryIdDBModel>
) {
    try {
        if (activity.context != null) {
            liveListDetail.addAll(Common.getLiveStreamDBHandler()?.getAllliveCategories() ?: ArrayList<LiveStreamCategoryIdDBModel>())
            val  liveAllCount = Common.getLiveStreamDBHandler()?.getStreamsCount("live");
            val allCat =
                LiveStreamCategoryIdDBModel()
            val favCat =
                LiveStreamCategoryIdDBModel()
            allCat.liveStreamCategoryID = "0"
            allCat.liveStreamCategoryName = activity.resources.getString(R.string.all)
            // If the handler is missing, the count is null and this throws after the categories
            // were added, so neither entry is inserted and `liveListDetailAvailable` stays empty.
            allCat.liveStreamCounter = liveAllCount!!
            favCat.liveStreamCategoryID = "-1"
            favCat.liveStreamCategoryName = activity.resources.getString(R.string.favourites)
            // Firebase mode counts the distinct entries of `liveFavouritesList`, and local mode
            // counts the entries of `liveFavoriteMapLocalDB`. Any other mode leaves the counter as
            // the model set it.
            if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
                favCat.liveStreamCounter = AppConst.liveFavouritesList.distinct().size
            } else if (Common.getAppStoragePreferenceMode(activity.context) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                favCat.liveStreamCounter = AppConst.liveFavoriteMapLocalDB.size
            }
            liveListDetail.add(0, allCat)
            liveListDetail.add(1, favCat)
            liveListDetailAvailable.addAll(liveListDetail)
        }
    } catch (e: Exception) {
    }

}
