/*
 * Settings screen with three rows: language, theme and night mode. Each row shows its current
 * value, and choice() makes a click write the next value to the login preferences and recreate the
 * activity. The new onCreate then reads that value and labels the rows again.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common

/** Language, theme and night mode: a click on a choice stores its next value and recreates the screen. */
class SettingsActivity : ScreenWithShadowActivity(R.layout.activity_settings) {
    /**
     * These are the stored values; languageNames holds the label shown for the same index.
     */
    private val languages = arrayOf("English", "French")
    private val languageNames = arrayOf("English", "Français")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = Common.loginPrefs(this)
        val language = languages.indexOf(prefs.getString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, AppConst.DEFAULT_LANGUAGE))
        choice(R.id.tv_language, getString(R.string.language_choice, languageNames[language])) {
            // Cycles through the list: with two languages, index 0 gives 1 and 1 gives 0.
            putString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, languages[(language + 1) % languages.size])
        }
        val classic = Common.getTheme(this) == R.style.AppTheme_Classic
        choice(R.id.tv_theme, getString(if (classic) R.string.theme_classic else R.string.theme_default)) {
            putString(AppConst.LOGIN_PREF_SELECTED_THEME, if (classic) "default" else "classic")
        }
        val night = Common.getNightMode(this)
        choice(R.id.tv_night_mode, getString(if (night) R.string.night_mode_on else R.string.night_mode_off)) {
            putBoolean(AppConst.LOGIN_PREF_NIGHT_MODE, !night)
        }
        findViewById<View>(R.id.tv_language).requestFocus()
    }

    private fun choice(viewId: Int, text: String, next: SharedPreferences.Editor.() -> Unit) {
        val view = findViewById<TextView>(viewId)
        view.text = text
        view.setOnClickListener {
            // commit writes before recreate(), so the new screen reads the changed value.
            Common.loginPrefs(this).edit().apply(next).commit()
            recreate()
        }
    }

    /**
     * The same as the inherited shadow pair, under other names.
     */
    fun showDialogShadow() = showShadowBehindDialog()

    fun hideDialogShadow() = hideShadowBehindDialog()
}
