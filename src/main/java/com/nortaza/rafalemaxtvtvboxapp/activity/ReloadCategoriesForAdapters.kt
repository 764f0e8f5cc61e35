/*
 * Performs the same category loading as loadCategoriesFromDatabase: it appends repository
 * categories per section and adds uncategorized entries "-2", "-3" and "-5" when their counts are
 * positive and none exists. It then loads hidden categories and filters. The worker call comes
 * after the try/catch, so it runs even when loading throws. The lists are appended to, not
 * cleared.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel
import com.nortaza.rafalemaxtvtvboxapp.utils.Common

internal fun DragAndDropActivity.reloadCategoriesForAdapters() {
    try {

        // A null repository or result contributes an empty list.
        liveCategoryList.addAll(Common.repo?.allliveCategoriesForParental?: arrayListOf())

        if (!isUncatCategoryAlreadyExists("live")) {
            // The count falls back to 0 when the repository is null. Zero or negative counts add
            // no entry.
            val uncatCount = Common.repo?.getUncatCount("-2", "live", Common.getCurrentAPPType(this), true)?:0
            if (uncatCount != 0 && uncatCount > 0) {
                val liveStreamCategoryIdDBModelUncat = LiveStreamCategoryIdDBModel()
                liveStreamCategoryIdDBModelUncat.liveStreamCategoryID = "-2"
                liveStreamCategoryIdDBModelUncat.liveStreamCategoryName = resources.getString(R.string.uncategories)
                liveStreamCategoryIdDBModelUncat.liveStreamCounter = uncatCount
                liveCategoryList.add(liveStreamCategoryIdDBModelUncat)
            }
        }

        movieCategoryList.addAll(Common.repo?.allMovieCategoriesHavingParentIdZeroForParental?: arrayListOf())

        // The existence check uses "movies", while the count query uses "movie".
        if (!isUncatCategoryAlreadyExists("movies"))
            // A null count skips the let block. Only a positive count adds the "-3" entry.
            Common.repo?.getUncatCount("-3", "movie", Common.getCurrentAPPType(this), true)?.let {
                    if (it > 0) {
                        val liveStreamCategoryIdDBModelUncat = LiveStreamCategoryIdDBModel()
                        liveStreamCategoryIdDBModelUncat.liveStreamCategoryID = "-3"
                        liveStreamCategoryIdDBModelUncat.liveStreamCategoryName = resources.getString(R.string.uncategories)
                        liveStreamCategoryIdDBModelUncat.liveStreamCounter = it
                        movieCategoryList.add(liveStreamCategoryIdDBModelUncat)
                    }
                }

        seriesCategoryList.addAll(Common.repo?.allSeriesCategoriesForParental?: arrayListOf())

        if (!isUncatCategoryAlreadyExists("series"))
            // A null series count skips the block. Only a positive count adds the "-5" entry.
            Common.repo?.getUncatCountSeries("-5", true,
                Common.getCurrentAPPType(this)
            )?.let {
                if (it > 0) {
                    val liveStreamCategoryIdDBModelUncat = LiveStreamCategoryIdDBModel()
                    liveStreamCategoryIdDBModelUncat.liveStreamCategoryID = "-5"
                    liveStreamCategoryIdDBModelUncat.liveStreamCategoryName = resources.getString(R.string.uncategories)
                    liveStreamCategoryIdDBModelUncat.liveStreamCounter = it
                    seriesCategoryList.add(liveStreamCategoryIdDBModelUncat)
                }
            }

        // Hidden categories for the current user ID are appended before filtering.
        hiddenCategoriesListTemp.addAll(Common.repo?.getAllHiddenCategoriesFromDB(Common.getUserID(this))?: arrayListOf())

        // Runs only if no earlier step threw, since an exception jumps straight to the empty
        // catch.
        filterSectionWiseCategoriesList()
    } catch (e: Exception) {
    }

    // Outside the try block, so it runs whether or not loading succeeded.
    runRecentlyAddedMoviesSeriesWorker()
}
