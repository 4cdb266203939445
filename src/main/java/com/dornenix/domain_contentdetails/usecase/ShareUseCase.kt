/*
 * Builds a shareable short link for a piece of content and delivers it as a cold flow that emits
 * at most one string. Each collection starts a new dynamic-link request from the source type label
 * and id, plus social preview metadata. The completion listener either sends the short link and
 * closes the flow or closes it with the task's exception. The failure listener closes it with the
 * error and logs it.
 */
package com.dornenix.domain_contentdetails.usecase

import android.net.Uri
import android.util.Log
import contenttype.SourceType
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ShareUseCase {
    private val tag = ShareUseCase::class.java.simpleName
    fun getDynamicLink(
        type: SourceType,
        id: Long,
        title: String,
        description: String,
        imagePath: String
    ): Flow<String> {
        return callbackFlow {

            var link = "https://music.example/${type.label}?id=$id"

            FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(link))
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(title)
                        .setDescription(description)
                        .setImageUrl(Uri.parse(imagePath))
                        .build()
                )
                .setDomainUriPrefix("https://links.example/")
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build()).setIosParameters(
                    DynamicLink.IosParameters.Builder("com.example.musicapp")
                        .setAppStoreId("YOUR_APP_STORE_ID").build()
                )
                .buildShortDynamicLink(2)
                .addOnCompleteListener {
                    onComplete(this, it)
                }
                .addOnFailureListener {
                    onFailure(this, this@ShareUseCase, it)
                }

            // Keep the flow open until one of the listeners closes it
            awaitClose()
        }
    }

    private fun ProducerScope<String>.onFailure(scope: ProducerScope<String>, useCase: ShareUseCase, e: java.lang.Exception) {
        // A failed task triggers both the complete and failure listeners. Closing an already
        // closed channel returns false instead of throwing, so the second close has no effect.
        close(e)
        Log.d(useCase.tag,"getDynamicLink: ${e.localizedMessage}")
    }

    private fun ProducerScope<String>.onComplete(scope: ProducerScope<String>, task: Task<*>) {
        if (task.isSuccessful) {
            // The cast assumes that a successful result is a ShortDynamicLink. The string template
            // turns the Uri into its text form.
            val shortLink = (task.result as ShortDynamicLink).shortLink
            // trySend does not suspend. Closing right after it ends the flow once this single
            // value is delivered, which lets awaitClose return.
            scope.trySend("$shortLink").also { close() }
        }else
            close(task.exception)
    }
}
