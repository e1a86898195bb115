/*
 * A Firebase Cloud Messaging service that passes incoming messages and new registration tokens
 * straight to the base service. It adds no handling of its own and is open, so a subclass can
 * override either callback.
 */
package com.miririx.common.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

open class ShutterstockFCMMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    companion object {
        private val CLASS_NAME = ShutterstockFCMMessagingService::class.java.name
    }
}
