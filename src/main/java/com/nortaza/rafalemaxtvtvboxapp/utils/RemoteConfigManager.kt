/*
 * Reads a JSON array of name/url objects from Firebase Remote Config and turns it into Domain
 * entries, falling back to a fixed two-entry list if parsing fails. init must run first, since the
 * other methods use the lateinit remoteConfig; getDomains sees fetched values only after
 * fetchAndActivate completes.
 */
package com.nortaza.rafalemaxtvtvboxapp.utils

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nortaza.rafalemaxtvtvboxapp.model.Domain
import org.json.JSONArray

object RemoteConfigManager {

    private lateinit var remoteConfig: FirebaseRemoteConfig
    private const val DOMAINS_KEY = "sbp_panel_domains"

    fun init() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600) // 1 hour cache
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    fun fetchAndActivate(onComplete: (() -> Unit)? = null) {
        // The callback fires on success and on failure alike; the task result is not checked.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            onComplete?.invoke()
        }
    }

    fun getDomains(): List<Domain> {
        // Any failure, such as a non-array value or an element missing name or url, drops entries
        // already parsed and returns the whole fallback list.
        return try {
            val jsonStr = remoteConfig.getString(DOMAINS_KEY)
            val jsonArray = JSONArray(jsonStr)
            val domains = mutableListOf<Domain>()
            Log.e("jsonArray :", jsonArray.toString())

            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val name = obj.getString("name")
                val url = obj.getString("url")
                domains.add(Domain(name, url))
            }
            domains
        } catch (e: Exception) {
            Log.e("Exception :", e.message.toString())
            fallbackDomains()
        }
    }

    private fun fallbackDomains(): List<Domain> {
        return listOf(
                Domain("Fallback Primary", "https://primary-panel.example"),
                Domain("Fallback Backup", "http://backup-panel.example")
        )
    }
}
