/*
 * Sets the caller's flag to true and stops at the first live category whose ID contains "custom";
 * otherwise the flag is left unchanged.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import kotlin.jvm.internal.Ref

internal fun DragAndDropActivity.currentFocusLiveTabCustomCheck(isCustomCategoryAvailable: Ref.BooleanRef) {
    // The return inside the inline forEach exits the whole function, so no later categories are
    // checked once a match is found.
    if (liveCategoryList.isNotEmpty()) {
        liveCategoryList.forEach {
            if (it.liveStreamCategoryID?.contains("custom") == true) {
                isCustomCategoryAvailable.element = true
                return
            }
        }
    }
}
