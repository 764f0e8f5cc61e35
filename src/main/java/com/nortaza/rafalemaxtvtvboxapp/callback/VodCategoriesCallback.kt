/*
 * Movie categories, read with the fields of LiveStreamCategoriesCallback unchanged.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

class VodCategoriesCallback : LiveStreamCategoriesCallback()
