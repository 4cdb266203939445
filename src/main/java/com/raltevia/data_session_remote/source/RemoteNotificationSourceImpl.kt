/*
 * Subscribes or unsubscribes this device from one fixed messaging topic and reports, as a
 * single-value flow, whether notifications end up enabled. observeToggle starts the Firebase task
 * inside a callbackFlow and registers success and failure listeners on it. Whichever listener
 * fires sends one Boolean and closes the channel, while awaitClose keeps the flow open until that
 * happens. On failure the reported value is the opposite of the one requested, so it reflects the
 * state that stays in effect.
 */
package com.raltevia.data_session_remote.source

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import session.contracts.ToggleSource

internal class RemoteNotificationSourceImpl constructor() : ToggleSource {

    // Emits the resulting notification-enabled state once the topic (un)subscription completes
    override fun observeToggle(isSubscribed: Boolean): Flow<Boolean> {
        return callbackFlow {

            if (isSubscribed) {
                FirebaseMessaging.getInstance().subscribeToTopic("GarnezoAllUser")
                    .addOnSuccessListener {
                        onEnableSuccess(this, it)
                    }
                    .addOnFailureListener {
                        onEnableFailure(this, it)
                    }

            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("GarnezoAllUser")
                    .addOnSuccessListener {
                        onDisableSuccess(this, it)
                    }
                    .addOnFailureListener {
                        onDisableFailure(this, it)
                    }
            }

            // callbackFlow requires the block to suspend here; returning without awaitClose makes
            // the flow fail with an IllegalStateException before any listener result arrives.
            awaitClose()
        }
    }

    private fun onEnableSuccess(producerScope: ProducerScope<Boolean>, result: Void?) {
        // Sending and then closing means the collector gets exactly one value and then completes.
        producerScope.trySend(true)
        producerScope.close()
    }

    private fun onEnableFailure(producerScope: ProducerScope<Boolean>, exception: Exception?) {
        // Example: observeToggle(true) whose subscription fails emits false, meaning notifications
        // remain off.
        producerScope.trySend(false)
        producerScope.close()
    }

    private fun onDisableSuccess(producerScope: ProducerScope<Boolean>, result: Void?) {
        producerScope.trySend(false)
        producerScope.close()
    }

    private fun onDisableFailure(producerScope: ProducerScope<Boolean>, exception: Exception?) {
        // Example: observeToggle(false) whose unsubscription fails emits true, meaning
        // notifications remain on.
        producerScope.trySend(true)
        producerScope.close()
    }

}
