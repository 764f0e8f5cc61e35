/*
 * Series categories; keeps every field of LiveStreamCategoriesCallback as it is.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

class GetSeriesStreamCategoriesCallback : LiveStreamCategoriesCallback()
