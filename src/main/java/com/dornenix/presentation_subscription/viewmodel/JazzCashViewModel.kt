/*
 * Fetches a JazzCash payment URL for a package and mobile number and publishes it to the UI. Each
 * call reads the current user id, builds a PaymentUrlRequest and runs the use case's flow. Every
 * emitted item is converted into a UiResult<String> and stored in paymentUrl, which starts as
 * Idle.
 */
package com.dornenix.presentation_subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import converter.JazzCashPaymentUrlConverter

import app.core.mapping.UiResult
import app.core.mapping.convert

import app.auth.usecase.GetUserIdUseCase

import com.dornenix.domain_subscription.usecase.GetJazzCashPaymentUrlUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class JazzCashViewModel(
    private val jazzCashPaymentUrlUseCase: GetJazzCashPaymentUrlUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val jazzCashPaymentUrlConverter: JazzCashPaymentUrlConverter
) : ViewModel() {

    private val paymentUrlState = MutableStateFlow<UiResult<String>>(UiResult.Idle)
    val paymentUrl: StateFlow<UiResult<String>> = paymentUrlState.asStateFlow()

    /**
     * Each call starts its own coroutine, and overlapping calls all write into the same state.
     */
    fun getJazzCashPaymentUrl(packageId: Long, mobileNumber: String) {
        viewModelScope.launch {
            val userId = getUserIdUseCase.getUserId()

            jazzCashPaymentUrlUseCase.execute(
                GetJazzCashPaymentUrlUseCase.PaymentUrlRequest(
                    packageId,
                    userId,
                    mobileNumber
                )

            )
                .map {
                    // Maps each domain result to the UiResult shape the screen observes.
                    jazzCashPaymentUrlConverter.convert(it)
                }
                .collect {
                    paymentUrlState.emit(it)
                }
        }
    }
}
