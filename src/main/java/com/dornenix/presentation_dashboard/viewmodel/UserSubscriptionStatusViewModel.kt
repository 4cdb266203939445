/*
 * Loads the user's subscription status and publishes it as a StateFlow of UiResult that starts at
 * Idle. checkUserSubscriptionStatus checks login and builds the request from the current session.
 * It then runs the use case with refresh set and converts each emitted result. Each converted
 * result goes to StatusCollector, which logs it and writes it into the state.
 */
package com.dornenix.presentation_dashboard.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetCurrentSessionUseCase
import app.auth.usecase.IsLoggedInUseCase
import app.core.mapping.UiResult
import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase
import converter.StatusConverter
import app.subscription3.SubscriptionStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UserSubscriptionStatusViewModel(
    private val getUserSubscriptionStatusUseCase: GetUserSubscriptionStatusUseCase,
    private val converter: StatusConverter,
    private val userDetailsUseCase: GetCurrentSessionUseCase,
    private val isUserLoggedInUseCase: IsLoggedInUseCase
) : ViewModel() {
    private val mutableState = MutableStateFlow<UiResult<SubscriptionStatus>>(UiResult.Idle)
    val state = mutableState.asStateFlow()

    private val tag = UserSubscriptionStatusViewModel::class.java.simpleName

    /**
     * It is an inner class so it can write mutableState and use its view model's tag.
     */
    private inner class StatusCollector : FlowCollector<UiResult<SubscriptionStatus>> {
        override suspend fun emit(value: UiResult<SubscriptionStatus>) {
            Log.d(tag, "checkUserSubscriptionStatus: $value")
            mutableState.value = value
        }
    }

    /**
     * Each call launches a new collection. Overlapping calls all write the same state, so the
     * latest emission wins.
     */
    fun checkUserSubscriptionStatus() {
        viewModelScope.launch {
            if (isUserLoggedInUseCase.isLoggedIn()) {
                val userDetails = userDetailsUseCase.getCurrentSession()
                val req = GetUserSubscriptionStatusUseCase.SubscriptionStatusRequest(
                    userId = userDetails!!.userId, email = userDetails.email, msisdn = userDetails.msisdn
                )
                // Get status of user subscription
                getUserSubscriptionStatusUseCase.execute(
                    request = req,
                    refresh = true
                ).map { converter.convert(it) }.collect( StatusCollector() )
            } else {
                // When the user is logged out, no request is made and the state becomes
                // UiResult.Error with an empty first value and "-1".
                mutableState.value = UiResult.Error("","-1")
            }
        }
    }
}
