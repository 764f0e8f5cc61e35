package com.nortaza.rafalemaxtvtvboxapp.activity

import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel

class DragAndDropActivity : BaseActivity() {
    val liveCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    val movieCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    val seriesCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    val hiddenCategoriesListTemp = ArrayList<String>()

    fun isUncatCategoryAlreadyExists(type: String): Boolean {
        return false
    }

    fun filterSectionWiseCategoriesList() {
    }

    fun runRecentlyAddedMoviesSeriesWorker() {
    }
}
