package com.nortaza.rafalemaxtvtvboxapp.utils

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's push messages. Data keys: "type" is "panel_update" (the panel's published data changed)
 * or "notification" (with "title", "message" and "image" for the push dialog).
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Common.setFirebaseToken(this, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        when (data["type"]) {
            "panel_update" -> send(AppConst.ACTION_UPDATE_SBP_ANNOUNCEMENTS)
            "notification" -> {
                AppConst.NOTIFICATION_TITLE = data["title"] ?: ""
                AppConst.NOTIFICATION_MESSAGE = data["message"] ?: ""
                AppConst.NOTIFICATION_IMAGE = data["image"] ?: ""
                send(AppConst.ACTION_RECEIVE_NOTIFICATION_APP_FOREGROUND)
            }
        }
    }

    private fun send(action: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
    }
}
