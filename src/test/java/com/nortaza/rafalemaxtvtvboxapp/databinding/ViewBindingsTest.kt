/*
 * Checks under Robolectric that the generated view-binding classes inflate their layouts and hand
 * back views whose ids match the layout's ids. It also checks that binding a root that lacks a
 * required view fails with a NullPointerException naming the missing id. Both tests share one
 * themed inflater.
 */
package com.nortaza.rafalemaxtvtvboxapp.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.nortaza.rafalemaxtvtvboxapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    /**
     * Layouts are inflated under AppTheme, so theme attributes inside them resolve as they do in
     * the app.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        assertEquals(R.id.webview, ActivityWebViewBinding.inflate(inflater).webview.id)
        assertEquals(R.id.youtube_player_view, ActivityYouTubePlayerBinding.inflate(inflater).youtubePlayerView.id)
        assertEquals(R.id.prompt, ApiConfirmBinding.inflate(inflater).prompt.id)
        val ad = AdvertisePopUpNewBinding.inflate(inflater)
        // The root view of this layout is itself the view bound as parentContainer, so both fields
        // hold the same object.
        assertSame(ad.root, ad.parentContainer)
        assertEquals(R.id.sliderImageView1, ad.sliderImageView1.id)
        assertEquals(R.id.tv_seconds_left, AutoPlayPopupLayoutBinding.inflate(inflater).tvSecondsLeft.id)
        val vpn = ActivityVpnProfileBinding.inflate(inflater)
        assertSame(vpn.root, vpn.clRoot)
        assertEquals(R.id.rv_vpn_profiles, vpn.rvVpnProfiles.id)
    }

    @Test
    fun aMissingViewIsReportedByItsId() {
        // An empty ConstraintLayout has no child with the webview id, so the first required lookup
        // in bind fails.
        val error = runCatching { ActivityWebViewBinding.bind(ConstraintLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        // The message carries the full resource name, built as package:id/name from the missing
        // id.
        assertEquals("Missing required view with ID: com.nortaza.rafalemaxtvtvboxapp:id/webview", error?.message)
    }
}
