/*
 * Appends repository categories to the live, movie and series lists. For each section, it adds a
 * synthetic uncategorized entry when none exists yet and that section's uncategorized count is
 * positive. It then loads the user's hidden categories and calls filterSectionWiseCategoriesList.
 * Nothing here clears the lists first. Any exception is swallowed, so a failure can leave later
 * lists unfilled and skip the filter step.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel
import com.nortaza.rafalemaxtvtvboxapp.utils.Common

internal fun DragAndDropActivity.loadCategoriesFromDatabase() {
    try {
        // A null repository or null result adds an empty list, leaving the section as it was.
        liveCategoryList.addAll(Common.repo?.allliveCategoriesForParental?: arrayListOf())

        // The existence check runs before the count query, so an existing entry skips the query.
        if (!isUncatCategoryAlreadyExists("live")) {
            val uncatCount = Common.repo?.getUncatCount("-2", "live", Common.getCurrentAPPType(this), true)?:0
            // A null repository gives 0, which adds nothing. For example, a count of 7 adds an
            // entry with ID "-2" and counter 7.
            if (uncatCount != 0 && uncatCount > 0) {
                val liveStreamCategoryIdDBModelUncat = LiveStreamCategoryIdDBModel()
                liveStreamCategoryIdDBModelUncat.liveStreamCategoryID = "-2"
                liveStreamCategoryIdDBModelUncat.liveStreamCategoryName = resources.getString(R.string.uncategories)
                liveStreamCategoryIdDBModelUncat.liveStreamCounter = uncatCount
                liveCategoryList.add(liveStreamCategoryIdDBModelUncat)
            }
        }

        movieCategoryList.addAll(Common.repo?.allMovieCategoriesHavingParentIdZeroForParental?: arrayListOf())

        // The existence check uses "movies", while the count query below uses "movie".
        if (!isUncatCategoryAlreadyExists("movies"))
            // If the repository or the count is null, the let block is skipped and no entry is
            // added.
            Common.repo?.getUncatCount("-3", "movie", Common.getCurrentAPPType(this), true)
                ?.let {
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
            // Series use their own count query with ID "-5". A null result skips the block.
            Common.repo?.getUncatCountSeries(
                "-5",
                true,
                Common.getCurrentAPPType(this)
            )?.let {
                if (it > 0) {
                    val liveStreamCategoryIdDBModelUncat = LiveStreamCategoryIdDBModel()
                    liveStreamCategoryIdDBModelUncat.liveStreamCategoryID = "-5"
                    liveStreamCategoryIdDBModelUncat.liveStreamCategoryName =
                        resources.getString(R.string.uncategories)
                    liveStreamCategoryIdDBModelUncat.liveStreamCounter = it
                    seriesCategoryList.add(liveStreamCategoryIdDBModelUncat)
                }
            }

        // Hidden categories are looked up by the current user ID and appended before the filter
        // call.
        hiddenCategoriesListTemp.addAll(Common.repo?.getAllHiddenCategoriesFromDB(Common.getUserID(this))?: arrayListOf())
        // The filter runs only after all three lists and the hidden list have been filled.
        filterSectionWiseCategoriesList()
    } catch (e: Exception) {
    }
}
