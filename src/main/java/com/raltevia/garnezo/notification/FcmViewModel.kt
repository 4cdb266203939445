/*
 * Requests an FCM token for the current session and keeps the latest converted result in a state
 * flow. getFcmToken reads the session, builds a request whose missing fields fall back to fixed
 * values, then passes each raw emission through the converter before storing it.
 */
package com.raltevia.garnezo.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevia.domain_session.usecases.GetFcmTokenUseCase
import splashconverters.FcmTokenConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.auth.usecase.GetCurrentSessionUseCase
import app.core.mapping.UiResult

class FcmViewModel(

    private val userDetailsUseCase: GetCurrentSessionUseCase,
    private val getFcmTokenUseCase: GetFcmTokenUseCase,
    private val fcmTokenConverter: FcmTokenConverter

    ) : ViewModel() {

    private val tag = FcmViewModel::class.java.simpleName
    /**
     * Starts as Idle until the request flow emits; each later emission replaces the previous
     * value.
     */
    private val mutableToken = MutableStateFlow<UiResult<String>>(UiResult.Idle)
    private val token = mutableToken.asStateFlow()


    /**
     * Runs in viewModelScope, so collection stops when the view model is cleared; repeated calls
     * start separate collections that all write the same state.
     */
    fun getFcmToken() {
        viewModelScope.launch {
            val userDetails = userDetailsUseCase.getCurrentSession()
            // missing user details fall back to "0"
            val msisdn = userDetails?.msisdn ?: "0"
            val refreshToken = true
            val packageId = ""
            val userId = userDetails?.userId ?: "0"
            getFcmTokenUseCase.execute(
                GetFcmTokenUseCase.FcmTokenRequest(
                    msisdn = msisdn,
                    isActive = refreshToken,
                    oneSignalId = packageId,
                    userId = userId
                ),
                false
            )
                .map { requestRaw -> fcmTokenConverter.convert(requestRaw) }
                .collect { requestRaw ->
                    mutableToken.value = requestRaw
                }
        }
    }
}
