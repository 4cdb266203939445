/*
 * Links the current user's account to a social provider token and broadcasts each outcome to
 * observers. A call emits Idle, then builds a request from the stored user id, the token and the
 * provider. It converts every domain result from the use case, along with the caller's retry
 * callback, and re-emits it on the status flow.
 */
package com.dornenix.presentation_settings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.provider.SocialProvider
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import settingsconverters.SocialLinkingConverter
import com.dornenix.domain_auth.usecases.SocialLinkingUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SocialLinkingViewModel(
    private val socialLinkingUseCase: SocialLinkingUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val socialLinkingConverter: SocialLinkingConverter
) : ViewModel() {
    /**
     * No replay, so a collector that subscribes late misses results that were already emitted.
     */
    private val mutableStatusFlow: MutableSharedFlow<UiResult<Boolean>> = MutableSharedFlow()
    val statusFlow = mutableStatusFlow.asSharedFlow()

    fun linkToSocialMedia(platform: SocialProvider, tokenId: String, retry: () -> Unit) {
        viewModelScope.launch {
            // Sent first, so each attempt starts from Idle.
            mutableStatusFlow.emit(UiResult.Idle)
            socialLinkingUseCase.execute(
                request = SocialLinkingUseCase.SocialLinkingRequest(
                    userId = getUserIdUseCase.getUserId(),
                    tokenId = tokenId,
                    platform = platform
                )
            ).map { domainResult ->
                socialLinkingConverter.convert(domainResult, retry)
            }.collect { mutableStatusFlow.emit(it) }
        }
    }
}
