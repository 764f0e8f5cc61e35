/*
 * Adds nothing to ScreenWithShadowActivity and uses its default, dim-view-only layout.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

class MyAccountActivity : ScreenWithShadowActivity()
