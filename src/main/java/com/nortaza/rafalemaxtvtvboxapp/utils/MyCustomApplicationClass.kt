package com.nortaza.rafalemaxtvtvboxapp.utils

import android.app.Application

class MyCustomApplicationClass : Application() {
    fun scheduleKillAllActivities(delayMillis: Long) {
    }
}
