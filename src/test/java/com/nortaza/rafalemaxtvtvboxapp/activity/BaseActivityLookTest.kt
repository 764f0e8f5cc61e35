/*
 * Robolectric tests of two screen behaviours, driven by hand through ActivityControllers with the
 * main looper idled so that posted work runs. The first test checks that choices made on the
 * settings screen reach a dashboard that was stopped and then returns to the foreground. The
 * second checks that onTrimMemory with TRIM_MEMORY_BACKGROUND leads to the activity finishing
 * after AppConst.KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS, unless the activity starts again
 * first.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BaseActivityLookTest {

    @Test
    fun choicesMadeInTheSettingsShowOnTheDashboard() {
        AppConst.SBP_PANEL_BASE_URL = "" // no panel: the dashboard shows its entries at once
        val dashboard = Robolectric.buildActivity(DashboardTVActivity::class.java).setup()
        dashboard.get().findViewById<View>(R.id.tv_settings).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(dashboard.get()).nextStartedActivity!!).setup()
        // The dashboard is stopped before the settings change, so it has to pick up the changes
        // when it restarts.
        dashboard.pause().stop()
        // Idling after each click lets the work that click posts run before the next click.
        for (choice in intArrayOf(R.id.tv_night_mode, R.id.tv_language, R.id.tv_theme)) {
            settings.get().findViewById<View>(choice).performClick()
            ShadowLooper.idleMainLooper()
        }
        settings.pause().stop().destroy()
        dashboard.restart().resume()
        ShadowLooper.idleMainLooper()
        val screen = dashboard.get()

        // These are the tab text, night-mode bits and background colour that one click on each of
        // the three choices is expected to produce.
        assertEquals("Guide TV", screen.findViewById<TextView>(R.id.tv_tv_guide).text.toString())
        assertEquals(Configuration.UI_MODE_NIGHT_NO, screen.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(screen.getColor(R.color.classic_background), (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).background as ColorDrawable).color)
    }

    @Test
    fun trimInTheBackgroundClosesTheScreensUnlessTheAppComesBack() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        controller.pause().stop()
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        // Starting again before the delay passes must cancel the pending close, so the activity is
        // still not finishing after the full delay.
        controller.start()
        ShadowLooper.idleMainLooper(AppConst.KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS, TimeUnit.MILLISECONDS)
        assertFalse(activity.isFinishing)

        controller.stop()
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        ShadowLooper.idleMainLooper(AppConst.KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
    }
}
