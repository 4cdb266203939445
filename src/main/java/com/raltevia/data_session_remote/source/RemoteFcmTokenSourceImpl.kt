/*
 * Fetches the Firebase messaging token, registers it through the push-token API along with the
 * request's fields, and exposes the outcome as a flow that delivers a single result. The Firebase
 * completion listener hands off to handleTokenTask, which sends exactly one success/token pair
 * into the callbackFlow and then closes it. The map step then turns that pair into a Result.
 */
package com.raltevia.data_session_remote.source

import app.remote.api.PushTokenApi
import app.result.Result
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.raltevia.domain_session.usecases.GetFcmTokenUseCase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import session.contracts.FcmTokenSource

class RemoteFcmTokenSourceImpl(private val notificationService: PushTokenApi) : FcmTokenSource {

    override fun fetchFcmToken(request: GetFcmTokenUseCase.FcmTokenRequest): Flow<Result<String>> =
        callbackFlow<Pair<Boolean, String?>> {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                handleTokenTask(this, request, task)
            }
            // Keeps the flow open until handleTokenTask closes the scope; without it the block
            // would finish before the asynchronous listener fires.
            awaitClose()
        }.map { (success, token) ->
            if (success)
                // A success pair is sent only after the non-blank check on task.result, so the
                // token is non-null here.
                Result.Success(token!!)
            else
                Result.Failure("Something went wrong")
        }

    private fun handleTokenTask(
        scope: ProducerScope<Pair<Boolean, String?>>,
        request: GetFcmTokenUseCase.FcmTokenRequest,
        task: Task<String>
    ) {
        if (!task.isSuccessful || task.result.isNullOrBlank()) {
            // The exception message travels in the pair, but the map step replaces it with a fixed
            // failure text.
            scope.trySend(Pair(false, task.exception?.localizedMessage))
            scope.close()
            return
        }

        // The suspend registration call runs in the producer scope, so cancelling collection also
        // cancels it.
        scope.launch {
            val response = notificationService.registerPushToken(
                request.msisdn,
                request.isActive,
                task.result,
                request.oneSignalId,
                request.userId,
            )
            // A null response counts as a failure.
            if (response?.isSuccess == true) {
                scope.trySend(Pair(true, task.result))
            } else {
                scope.trySend(Pair(false, ""))
            }
            scope.close()
        }
    }
}
