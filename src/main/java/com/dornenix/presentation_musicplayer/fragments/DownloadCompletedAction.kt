/*
 * No-argument callback that, when invoked, asks the fragment to request a download.
 */
package com.dornenix.presentation_musicplayer.fragments

internal class DownloadCompletedAction(private val fragment: MusicPlayerFragment): () -> Unit {
    override fun invoke() {
        onCompleted()
    }

    fun onCompleted() {
        fragment.requestDownload()
    }

}
