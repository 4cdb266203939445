/*
 * Fetches a push token for the current session and publishes each converted result into a state
 * flow that starts idle; without a session, an error result is stored instead.
 */
package com.dornenix.presentation_dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.mapping.UiResult
import com.raltevia.domain_session.usecases.GetFcmTokenUseCase
import splashconverters.FcmTokenConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.auth.usecase.GetCurrentSessionUseCase

class FcmViewModel(
    private val userDetailsUseCase: GetCurrentSessionUseCase,
    private val getFcmTokenUseCase: GetFcmTokenUseCase,
    private val fcmTokenConverter: FcmTokenConverter,
) : ViewModel() {

    private val tag = FcmViewModel::class.java.simpleName
    /**
     * Holds the latest result, and each new emission replaces the previous one.
     */
    private val tokenState = MutableStateFlow<UiResult<String>>(UiResult.Idle)
    private val tokenStateFlow = tokenState.asStateFlow()

    fun getFcmToken() {
        // Tied to viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            val user = userDetailsUseCase.getCurrentSession()
            // Without a session there is no msisdn or userId to build the request from.
            if (user == null) {
                tokenState.value = UiResult.Error("", "-1")
            } else {
                getFcmTokenUseCase.execute(GetFcmTokenUseCase.FcmTokenRequest(user.msisdn, true, "", user.userId), true)
                    .map { fcmTokenConverter.convert(it) }
                    .collect {
                        tokenState.value = it
                    }
            }
        }
    }
}
