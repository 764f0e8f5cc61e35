/*
 * Keeps a list of the app's live activities through lifecycle callbacks and can finish all of them
 * after a delay on the main thread. scheduleKillAllActivities queues the one shared
 * killAllActivities runnable and replaces any close that is already pending. Any activity start
 * cancels the pending close, so the close runs only if no activity starts again before the delay
 * ends.
 */
package com.nortaza.rafalemaxtvtvboxapp.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/** The app's Application: tracks its activities so they can all be closed after a while in the background. */
class MyCustomApplicationClass : Application() {
    private val activities = ArrayList<Activity>()
    private val handler = Handler(Looper.getMainLooper())
    private val killAllActivities = Runnable { activities.forEach { it.finish() } }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            // Back in the foreground: the scheduled close no longer applies.
            override fun onActivityStarted(activity: Activity) {
                handler.removeCallbacks(killAllActivities)
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
    }

    /**
     * Removing the pending close first keeps at most one queued. A second call therefore restarts
     * the countdown instead of adding a second close.
     */
    fun scheduleKillAllActivities(delayMillis: Long) {
        handler.removeCallbacks(killAllActivities)
        handler.postDelayed(killAllActivities, delayMillis)
    }
}
