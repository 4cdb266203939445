/*
 * Requests a download link for a song and relays the results to observers through a shared flow.
 * It can also add a token to a link using a stored configuration value. requestDownloadLink runs
 * in viewModelScope. It emits Idle, then fetches the user id and builds the request. It collects
 * the use case's flow, mapping each item through the mapper before re-emitting it.
 */
package com.dornenix.presentation_contentoptions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.playlist.mappers.GetDownloadLinkMapper
import com.dornenix.domain_download.usecase.GetDownloadLinkUseCase
import app.preference.ConfigurationValuePreference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import streaming.StreamTokenizer

class DownloadTrackViewModel(private val getUserIdUseCase: GetUserIdUseCase,
                             private val getDownloadLinkUseCase: GetDownloadLinkUseCase,
                             private val downloadLinkConverter: GetDownloadLinkMapper,
                             private val getIpUseCase: ConfigurationValuePreference): ViewModel(){

    /**
     * With no replay or buffer, values emitted while nothing collects are dropped, and emit
     * suspends until current collectors take each one.
     */
    private val mutableDownloadState = MutableSharedFlow<UiResult<String>>()

    val downloadState: SharedFlow<UiResult<String>> = mutableDownloadState.asSharedFlow()

    fun requestDownloadLink(songId:Long){
        viewModelScope.launch {
            // Each request starts the stream with Idle before any of its results.
            mutableDownloadState.emit(UiResult.Idle)

            val userId = getUserIdUseCase.getUserId()
            val requestData = GetDownloadLinkUseCase.DownloadLinkRequest(userId,songId)
            getDownloadLinkUseCase.execute(requestData).map { downloadLinkConverter.convert(it) }.collect{
                mutableDownloadState.emit(it)
            }

        }
    }

    /**
     * Runs synchronously on the caller's thread and returns whatever addIpAuthToken produces.
     */
    fun resolveDownloadLink(downloadLink:String): String{
        val ip = getIpUseCase.getConfigurationValue()
        val downloadLinkUri = StreamTokenizer.INSTANCE.addIpAuthToken(downloadLink, ip)
        return downloadLinkUri
    }
}
