/*
 * A screen showing only the dim view, from the inherited layout.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

class MultiScreenIJKActivity : ScreenWithShadowActivity()
