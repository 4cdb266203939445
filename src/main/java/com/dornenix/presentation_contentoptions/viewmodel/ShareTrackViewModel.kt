/*
 * Shares a track by requesting a dynamic link from the use case and publishing idle, then success
 * or error, to a shared flow the UI collects; each shareTrack call runs in its own viewModelScope
 * coroutine.
 */
package com.dornenix.presentation_contentoptions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.mapping.UiResult
import com.dornenix.domain_contentdetails.usecase.ShareUseCase
import contenttype.SourceType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShareTrackViewModel(
    private val shareUseCase: ShareUseCase
) : ViewModel() {

    /**
     * With no replay, results emitted while nothing collects are not kept.
     */
    private val _shareState = MutableSharedFlow<UiResult<String>>()
    val shareState: SharedFlow<UiResult<String>> = _shareState.asSharedFlow()

    fun shareTrack(trackId: Long, title: String, description: String, imagePath: String) {
        viewModelScope.launch {
            // Idle resets observers before the new link arrives.
            _shareState.emit(UiResult.Idle)

            shareUseCase.getDynamicLink(SourceType.ContentSource.INSTANCE, trackId, title, description, imagePath)
                .catch { e ->
                    _shareState.emit(UiResult.Error(e.localizedMessage ?: e.message ?: "Something went wrong"))
                }
                .collectLatest { dynamicLink ->
                    _shareState.emit(UiResult.Success(dynamicLink))
                }
        }
    }
}
