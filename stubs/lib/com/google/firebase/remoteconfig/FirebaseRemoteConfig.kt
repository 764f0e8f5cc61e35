/*
 * Stand-in for Firebase Remote Config, which no registry here serves and which needs Google's
 * servers. Its values come from a local JSON file of key -> value named by the Java system property
 * "rafalemax.remoteconfig.file" (stubs/remote-config.json is one); a value that is not a string is
 * kept as its JSON text. The file is read on every fetch, so the minimum fetch interval has no
 * server calls to limit. Only what the app calls is here.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig private constructor() {
    private var active = mapOf<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Reads the file and makes its values active; true when they changed, fails when it can't be read. */
    fun fetchAndActivate(): Task<Boolean> = try {
        val json = JSONObject(File(System.getProperty(FILE_PROPERTY, "")).readText())
        val fetched = json.keys().asSequence().associateWith { json.get(it).let { v -> v as? String ?: v.toString() } }
        val changed = fetched != active
        active = fetched
        Tasks.forResult(changed)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun getString(key: String): String = active[key] ?: ""

    companion object {
        const val FILE_PROPERTY = "rafalemax.remoteconfig.file"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
