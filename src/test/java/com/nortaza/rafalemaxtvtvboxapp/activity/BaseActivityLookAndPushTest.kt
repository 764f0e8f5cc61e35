package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BaseActivityLookAndPushTest {

    @Test
    fun chosenThemeNightModeAndLanguageShowOnTheDashboard() {
        Common.loginPrefs(RuntimeEnvironment.getApplication()).edit()
            .putString(AppConst.LOGIN_PREF_SELECTED_THEME, "classic")
            .putBoolean(AppConst.LOGIN_PREF_NIGHT_MODE, false)
            .putString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, "French").commit()
        // A night-mode change recreates every live AppCompat activity; those earlier tests left have lost their looper.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val controller = Robolectric.buildActivity(DashboardTVActivity::class.java).setup()
        val dashboard = controller.get()

        assertEquals("Guide TV", dashboard.findViewById<TextView>(R.id.tv_tv_guide).text.toString())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_NO, dashboard.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(dashboard.getColor(R.color.classic_primary), Common.getColorAccordingToTheme(dashboard, R.attr.colorPrimary))
        controller.destroy()
    }

    @Test
    fun trimInTheBackgroundClosesTheScreensUnlessTheAppComesBack() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        controller.pause().stop()
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        controller.start()
        ShadowLooper.idleMainLooper(AppConst.KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS, TimeUnit.MILLISECONDS)
        assertFalse(activity.isFinishing)

        controller.stop()
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        ShadowLooper.idleMainLooper(AppConst.KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
    }
}
