/*
 * Sets the caller's flag to true and stops at the first movie category whose ID contains "custom";
 * otherwise the flag is left unchanged.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import kotlin.jvm.internal.Ref

internal fun DragAndDropActivity.currentFocusMoviesTabCustomCheck(isCustomCategoryAvailable: Ref.BooleanRef) {
    if (movieCategoryList.isNotEmpty()) {
        movieCategoryList.forEach {
            if (it.liveStreamCategoryID?.contains("custom") == true) {
                isCustomCategoryAvailable.element = true
                return
            }
        }
    }
}
