/*
 * Screen with ScreenWithShadowActivity's default layout, which holds just the dim view.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

class MultiUserActivity : ScreenWithShadowActivity()
