package com.dornenix.domain_contentdetails.usecase

import android.net.Uri
import android.util.Log
import contenttype.SourceType
import d9.g_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ShareUseCase {
    private val tag = ShareUseCase::class.java.simpleName
    /**
     * The returned flow emits at most one link and then completes, or it ends with an error.
     */
    fun getDynamicLink(
        type: SourceType,
        id: Long,
        title: String,
        description: String,
        imagePath: String
    ): Flow<String> {
        return callbackFlow {

            var link = "https://music.example/${type.label}?id=$id"

            hb.f_2.c()
                .a()
                .e(Uri.parse(link))
                .f(
                    hb.e_2.a_2()
                        .d(title)
                        .b(description)
                        .c(Uri.parse(imagePath))
                        .a()
                )
                .c("https://links.example/")
                .b(hb.b_2.a_2().a()).d(
                    hb.d_2.a_2("com.example.musicapp")
                        .b("YOUR_APP_STORE_ID").a()
                )
                .a(2)
                .b {
                    // Both listeners close the channel; otherwise awaitClose would suspend
                    // forever.
                    onComplete(this, it)
                }
                .e {
                    onFailure(this, this@ShareUseCase, it)
                }

            // Keep the flow open until one of the listeners closes it
            awaitClose()
        }
    }

    private fun ProducerScope<String>.onFailure(scope: ProducerScope<String>, useCase: ShareUseCase, e: java.lang.Exception) {
        // Closing with the exception makes the collector throw it.
        close(e)
        Log.d(useCase.tag,"getDynamicLink: ${e.localizedMessage}")
    }

    private fun ProducerScope<String>.onComplete(scope: ProducerScope<String>, task: g_2<*>) {
        if (task.q()) {
            val shortLink = (task.m() as hb.h_2).D()
            // The single link is sent before the channel closes, so the collector gets one value
            // and then completion.
            scope.trySend("$shortLink").also { close() }
        }else
            close(task.l())
    }
}
