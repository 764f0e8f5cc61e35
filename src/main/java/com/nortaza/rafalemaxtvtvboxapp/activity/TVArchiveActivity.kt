/*
 * Another screen with only the inherited default layout and dim view.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

class TVArchiveActivity : ScreenWithShadowActivity()
