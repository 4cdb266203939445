/*
 * A view model for a user-details screen that gives the UI account state through flows and direct
 * checks. Login and subscription checks are synchronous calls into use cases. Session details, the
 * contact number, name changes and logout run in viewModelScope and publish into private mutable
 * flows, which the UI reads through read-only views. Converters turn the contact-number and
 * name-change outputs into UiResult before they are stored or emitted.
 */
package com.dornenix.presentation_auth.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetCurrentSessionUseCase
import app.auth.usecase.GetUserIdUseCase
import app.auth.usecase.IsLoggedInUseCase
import app.auth.usecase.LogoutUseCase
import app.core.mapping.UiResult
import app.session2.SubscriptionStatusUseCase
import com.raltevia.domain_session.usecases.GetConfigurationsUseCase
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_auth.usecases.ChangeUserNameUseCase
import app.preference.FirstTimePreference
import app.preference.FirstTimeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.User
import usecase.ChangeUserNameHandler
import usecase.GetConfigurationsHandler

class UserDetailsViewModel (
    private val isUserLoggedInUseCase: IsLoggedInUseCase,
    private val userDetailsUseCase: GetCurrentSessionUseCase,
    private val getConfigurationsUseCase: GetConfigurationsUseCase,
    private val whatsAppNumberConverter: GetConfigurationsHandler,
    private val logoutUserUseCase: LogoutUseCase,
    private val isUserSubscribedUseCase: SubscriptionStatusUseCase,
    private val changeUserNameUseCase: ChangeUserNameUseCase,
    private val userIdUseCase: GetUserIdUseCase,
    private val changeNameConverter: ChangeUserNameHandler,
    private val analyticsLogger: AnalyticsLogger,
    private val getFirstTimeUserUseCase: FirstTimePreference,
    private val saveFirstTimeUserUseCase: FirstTimeWriter,

    ) : ViewModel() {

    /**
     * resolveAccessState tests these in order, so LoggedOut wins over any subscription status.
     */
    sealed class AccessState {
        object LoggedOut : AccessState()
        object NotSubscribed : AccessState()
        object Subscribed : AccessState()
    }

    /**
     * Starts at zero and changes only when logoutUser stores the value returned by logout.
     */
    private val _notificationCount = MutableStateFlow(0)
    val notificationCountFlow: StateFlow<Int> = _notificationCount.asStateFlow()


    /**
     * Null until fetchUserDetails writes the first session result.
     */
    private val _userDetails = MutableStateFlow<User?>(null)
    val userDetailsFlow: StateFlow<User?> = _userDetails.asStateFlow()


    /**
     * Subscription is queried only after login succeeds; for example, logged in with isSubscribed
     * false gives NotSubscribed.
     */
    fun resolveAccessState(): AccessState {
        return when {
            !isUserLoggedInUseCase.isLoggedIn() -> AccessState.LoggedOut
            isUserSubscribed() -> AccessState.Subscribed
            else -> AccessState.NotSubscribed
        }
    }

    private fun fetchWhatsAppNumber() {
        viewModelScope.launch {
            getConfigurationsUseCase.execute(GetConfigurationsUseCase.GetConfigurationsRequest())
                .map {
                    whatsAppNumberConverter.convert(it)
                }.collect {
                    // Only Success updates the number; other results are dropped, so the last good
                    // number stays visible.
                    if (it is UiResult.Success) {
                        _whatsAppNumber.value = it.data
                    }
                }
        }
    }


    /**
     * Holds the last successfully converted number and is written only by fetchWhatsAppNumber.
     */
    private val _whatsAppNumber: MutableStateFlow<String> = MutableStateFlow("")
    private val whatsAppNumber: StateFlow<String> = _whatsAppNumber.asStateFlow()
    /**
     * Each call starts a new fetch and returns the same StateFlow, so collectors get the current
     * value at once and any later Success update.
     */
    fun observeWhatsAppNumber(): StateFlow<String> {
        fetchWhatsAppNumber()
        return whatsAppNumber
    }

    fun isFirstTimeUser() : Boolean {
        return getFirstTimeUserUseCase.isFirstTime()
    }

    fun logoutUser() {
        // Runs on the IO dispatcher, and the steps run in sequence: the logout event is logged
        // before logout runs, and setUserId runs only after logout returns.
        viewModelScope.launch(Dispatchers.IO) {
            analyticsLogger.logoutEvent()
            // logout hands back the count that the notification badge shows afterwards
            _notificationCount.value = logoutUserUseCase.logout()
            analyticsLogger.setUserId()
        }
    }

    fun setFirstTimeUser(isFirstTime : Boolean) {
        saveFirstTimeUserUseCase.setFirstTime(isFirstTime)
    }


    /**
     * Emits Idle first so observers reset before the new attempt, then forwards each converted
     * result; retry goes to the converter with every result.
     */
    fun changeUserName(name : String, retry: () -> Unit) {
        viewModelScope.launch {
            _chnageNameState.emit(UiResult.Idle)
            val userId = userIdUseCase.getUserId()
            changeUserNameUseCase.execute(ChangeUserNameUseCase.ChangeUserNameRequest(userId, name))
                .map {
                    changeNameConverter.convert(it, retry)
                }.collect {
                _chnageNameState.emit(it)
            }
        }
    }

    /**
     * Has no replay, so a result emitted while nothing collects is lost, and emit waits until
     * active collectors take each value.
     */
    private val _chnageNameState = MutableSharedFlow<UiResult<String>>()
    val changeNameState: SharedFlow<UiResult<String>> = _chnageNameState.asSharedFlow()


    fun isUserLoggedIn() : Boolean {
        return isUserLoggedInUseCase.isLoggedIn()
    }

    fun isUserSubscribed() : Boolean {
        return isUserSubscribedUseCase.isSubscribed()
    }

    /**
     * Runs on the IO dispatcher and replaces the previous value with each session result.
     */
    fun fetchUserDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            _userDetails.value = userDetailsUseCase.getCurrentSession()
        }
    }
}
