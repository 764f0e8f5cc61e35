/*
 * Sets the caller's flag to true and stops at the first series category whose ID contains
 * "custom"; otherwise the flag is left unchanged. A null ID never matches.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import kotlin.jvm.internal.Ref

internal fun DragAndDropActivity.currentFocusSeriesTabCustomCheck(isCustomCategoryAvailable: Ref.BooleanRef) {
    if (seriesCategoryList.isNotEmpty()) {
        seriesCategoryList.forEach {
            if (it.liveStreamCategoryID?.contains("custom") == true) {
                isCustomCategoryAvailable.element = true
                return
            }
        }
    }
}
