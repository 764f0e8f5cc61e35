/*
 * An activity with no members of its own beyond ScreenWithShadowActivity.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

class AnnouncementAlertActivity : ScreenWithShadowActivity()
