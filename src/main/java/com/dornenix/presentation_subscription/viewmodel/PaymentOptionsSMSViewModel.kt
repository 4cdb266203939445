/*
 * Triggers the payment-options SMS use case for the signed-in user, passing the user id and the
 * flag that says whether subscription SMS is enabled. A request is made only when the current
 * session has a non-blank msisdn.
 */
package com.dornenix.presentation_subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth.usecase.GetCurrentSessionUseCase

import com.raltevia.domain_session.usecases.GetSubscriptionSMSEnabledUseCase
import com.dornenix.domain_subscription.usecase.PaymentOptionsSMSUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class PaymentOptionsSMSViewModel(
    private val paymentOptionsSMSUseCase: PaymentOptionsSMSUseCase,
    private val getUserDetailsUseCase: GetCurrentSessionUseCase,
    private val getSubscriptionSMSEnabledUseCase: GetSubscriptionSMSEnabledUseCase
) : ViewModel() {
    fun generatePaymentOptionsSMS() {
        viewModelScope.launch {
            val user = getUserDetailsUseCase.getCurrentSession()
            // A missing session, a null msisdn or a blank one such as "  " ends the coroutine
            // without a request.
            val msisdn = user?.msisdn ?: return@launch
            if (msisdn.isBlank()) return@launch

            // Falls back to the id "0" when the session has no user id.
            val userId = user?.userId ?: "0"
            val shouldTriggerApi = getSubscriptionSMSEnabledUseCase()
            val request = PaymentOptionsSMSUseCase.SmsRequest(userId, shouldTriggerApi)

            // The empty collect() only runs the flow so the request is made; any values it emits
            // are discarded.
            paymentOptionsSMSUseCase.execute(request).collect()
        }
    }
}
