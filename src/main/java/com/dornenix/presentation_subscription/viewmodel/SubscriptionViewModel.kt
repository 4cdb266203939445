/*
 * Drives a subscription screen. It loads the user's payment methods once into an in-memory cache,
 * then runs subscribe, wallet, in-app billing and unsubscribe requests and reports their progress
 * through state and shared flows. Each action launches in viewModelScope, reads the current
 * session, builds a request, maps the use case's flow through its converter and forwards Error and
 * NoInternetError as they are. After a successful subscribe, wallet or in-app purchase, the event
 * flow gets Idle and a delayed status refresh is started in a separate IO scope. getPaymentDetails
 * should finish before subscribeUser, subscribeUserWallet or subscribeUserInAppBilling rely on the
 * cache for a default payment method id or package id.
 */
package com.dornenix.presentation_subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.subscription3.ApiMessage
import app.preference.CampaignPreference
import result.FcmTokenDto
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_subscription.entity.PaymentDetails
import com.dornenix.domain_subscription.entity.PaymentType
import com.dornenix.domain_subscription.entity.SubscriptionPackage
import com.dornenix.domain_subscription.usecase.GetAllPaymentDetailsUseCase
import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase
import com.dornenix.domain_subscription.usecase.SubscribeUserInAppBillingUseCase
import com.dornenix.domain_subscription.usecase.SubscribeUserUseCase
import com.dornenix.domain_subscription.usecase.SubscribeUserWalletUseCase
import com.dornenix.domain_subscription.usecase.UnsubscribeUserUseCase
import converter.PaymentDetailsConverter
import converter.SubscribeUserConverter
import converter.SubscribeUserInAppBillingConverter
import converter.SubscribeUserWalletConverter
import converter.UnsubscribeUserConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.auth.usecase.GetCurrentSessionUseCase
import app.session2.SubscriptionPackageUseCase
import app.core.mapping.UiResult

class SubscriptionViewModel(private val getAllPaymentDetailsUseCase: GetAllPaymentDetailsUseCase,
                            private val getUserDetailsUseCase: GetCurrentSessionUseCase,
                            private val paymentDetailsConverter: PaymentDetailsConverter,
                            private val subscribeUserUseCase: SubscribeUserUseCase,
                            private val subscribeUserWalletUseCase: SubscribeUserWalletUseCase,
                            private val subscribeUserInAppBillingUseCase: SubscribeUserInAppBillingUseCase,
                            private val subscribeUserConverter: SubscribeUserConverter,
                            private val subscribeUserWalletConverter: SubscribeUserWalletConverter,
                            private val subscribeUserInAppBillingConverter: SubscribeUserInAppBillingConverter,
                            private val unsubscribeUserUseCase: UnsubscribeUserUseCase,
                            private val unsubscribeUserConverter: UnsubscribeUserConverter,
                            private val getUserSubscriptionPackageIdUseCase: SubscriptionPackageUseCase,
                            private val getUserSubscriptionStatusUseCase: GetUserSubscriptionStatusUseCase,
                            private val getCampaignUseCase: CampaignPreference,
                            private val analyticsLogger: AnalyticsLogger)
    : ViewModel() {

    /**
     * Only getPaymentDetails adds to this cache, and only on Success. It is never cleared, so once
     * it holds entries every later getPaymentDetails call returns without fetching.
     */
    private val _paymentDetailsList: MutableList<PaymentDetails> = mutableListOf()
    /**
     * Recomputed from the cache on every read. For example, a cache holding one Mobile_Billing
     * entry and one InAppBilling entry yields a list with just the InAppBilling entry.
     */
    val nonMobilePaymentDetailsList get() = _paymentDetailsList.filter { it.type != PaymentType.Mobile_Billing }

    /**
     * Set from the session's msisdn by getPaymentDetails. It stays null when there is no session
     * or the session has no msisdn.
     */
    var subscriberId: String? = null

    /**
     * Set by callers and read only by subscribeUserWallet, where a non-null value takes precedence
     * over the session's msisdn.
     */
    var phoneNumber: String? = null

    /**
     * Starts as Idle and is set back to Idle at the start of each load that actually runs.
     */
    private val _paymentDetailsStateFlow = MutableStateFlow<UiResult<List<PaymentDetails>>>(UiResult.Idle)
    val paymentDetailsStateFlow: StateFlow<UiResult<List<PaymentDetails>>> = _paymentDetailsStateFlow.asStateFlow()

    /**
     * Holds an empty string rather than null when the session or its msisdn is missing.
     */
    private val _subscriberId = MutableStateFlow("")
    val subscriberIdStateFlow: StateFlow<String> = _subscriberId.asStateFlow()


    /**
     * This flow has no replay and no buffer, so emit suspends until current subscribers take the
     * value, and values emitted with no subscriber are lost. subscribeUser and subscribeUserWallet
     * both report here.
     */
    private val _subscribeUserEvent: MutableSharedFlow<UiResult<ApiMessage>> = MutableSharedFlow()
    val subscribeEventsFlow: SharedFlow<UiResult<ApiMessage>> = _subscribeUserEvent.asSharedFlow()

    /**
     * This flow has the same no-replay behaviour and is fed only by subscribeUserInAppBilling.
     */
    private val _inAppBillingEvent: MutableSharedFlow<UiResult<ApiMessage>> = MutableSharedFlow()
    val inAppBillingEventsFlow: SharedFlow<UiResult<ApiMessage>> = _inAppBillingEvent.asSharedFlow()

    private val TAG = SubscriptionViewModel::class.java.simpleName

    /**
     * This flow is fed only by unsubscribeUser and also has no replay.
     */
    private val _unsubscribeUserEvent: MutableSharedFlow<UiResult<ApiMessage>> = MutableSharedFlow()
    val unsubscribeEventsFlow: SharedFlow<UiResult<ApiMessage>> = _unsubscribeUserEvent.asSharedFlow()


    /**
     * When id is given, an entry must match both type and id; otherwise the first entry of that
     * type wins. For example, with two entries of one type having ids 3 and 5, passing 5 returns
     * the second entry's packages and passing null returns the first's. It returns an empty list
     * when nothing matches or the cache is empty.
     */
    fun findSubscriptionPackages(type: PaymentType, id: Long?): List<SubscriptionPackage> {
        return if (id != null)_paymentDetailsList.find { it.type == type && it.id == id }?.packages ?: listOf()
        else  _paymentDetailsList.find { it.type == type }?.packages ?: listOf()
    }
    /**
     * Returns true only when the stored package id is exactly 8.
     */
    fun hasDefaultPackage():Boolean=getUserSubscriptionPackageIdUseCase.getPackageId()==8L
    /**
     * The emptiness check runs inside the launched coroutine. A call made after the cache is
     * filled emits nothing, so paymentDetailsStateFlow keeps its last value. Without a session,
     * the request is sent with empty email and msisdn.
     */
    fun getPaymentDetails() {
        viewModelScope.launch {
            if (_paymentDetailsList.isNotEmpty()) return@launch
            _paymentDetailsStateFlow.emit(UiResult.Idle)
            val currentSession = getUserDetailsUseCase.getCurrentSession()
            subscriberId = currentSession?.msisdn
            _subscriberId.emit(currentSession?.msisdn ?: "")
            val request = GetAllPaymentDetailsUseCase.PaymentDetailsRequest(currentSession?.email ?: "", currentSession?.msisdn ?: "")
            getAllPaymentDetailsUseCase.execute(request).map { result ->
                paymentDetailsConverter.convert(result)
            }.collect { result ->
                when (result) {
                    is UiResult.Success<List<PaymentDetails>> -> {
                        // Only successful loads fill the cache; Error and NoInternetError pass straight to
                        // the state flow.
                        _paymentDetailsList.addAll(result.data)
                    }
                    else -> {}
                }
                // Every mapped result, including Error and NoInternetError, is mirrored to the state flow
                // after the cache is updated, so collectors reading the list on Success see it
                // filled.
                _paymentDetailsStateFlow.emit(result)
            }
        }
    }

    /**
     * The msisdn argument is preferred over the session's msisdn. When paymentMethodId is null,
     * the id of the cached Mobile_Billing entry is used instead.
     */
    fun subscribeUser(packageID: Long, paymentMethodId: Long?, msisdn: String?, retry: () -> Unit) {
        viewModelScope.launch {

            _subscribeUserEvent.emit(UiResult.Idle)
            val paymentDetails = paymentMethodId ?: _paymentDetailsList.find { it.type == PaymentType.Mobile_Billing }?.id
            val user = getUserDetailsUseCase.getCurrentSession()
            val userMsisdn = user?.msisdn

            // If both numbers are null or blank, an Error carrying -2 is emitted and no request is
            // sent.
            if(msisdn.isNullOrBlank() && userMsisdn.isNullOrBlank()){
                _subscribeUserEvent.emit(UiResult.Error("", "-2"))
                return@launch
            }

            val userMsisdnFinal = msisdn ?: userMsisdn ?: ""
            // This requires either a paymentMethodId argument or a cached Mobile_Billing entry;
            // with neither, the !! throws inside the coroutine.
            val _paymentMethodId =paymentDetails!!
            val campaign = getCampaignUseCase.campaign
            // The userId defaults to "0" when there is no session.
            val request=SubscribeUserUseCase.SubscribeUserRequest(userMsisdnFinal,packageID,_paymentMethodId,user?.userId?:"0",campaign = campaign)
            subscribeUserUseCase.execute(request)
                .map { result -> subscribeUserConverter.convert(result, retry) }
                .collect() { result ->
                    when (result) {
                        UiResult.Idle -> {}
                        is UiResult.Error -> {
                            // An Error with code "999" is not forwarded. Instead a status refresh
                            // is scheduled after 30000 ms, and subscribers keep the Idle emitted
                            // at the start.
                            if (result.errorCode == "999") getUserSubscriptionStatus(30000L)
                            else _subscribeUserEvent.emit(result)
                            } is UiResult.NoInternetError -> _subscribeUserEvent.emit(result)
                        is UiResult.Success<*> -> {
                            // Success is reported as Idle (the loading state), not Success: the UI keeps waiting
                            // while the status refresh below runs a minute later.
                            _subscribeUserEvent.emit(UiResult.Idle)
                            // Any exception from the analytics call is swallowed, so a logging
                            // failure cannot stop the status refresh that follows.
                            try {
                                analyticsLogger.logEvent("LoginEvent",mapOf(
                                    "event_category" to "Login",
                                    "event_label" to "Auto Login",
                                    "type" to "subscribed",
                                    "subscriber_id" to user?.userId,
                                    "landing_page_msisdn" to msisdn,
                                    "package_id" to packageID,
                                    "profile_msisdn" to user?.msisdn))
                            }catch (_:Exception){}
                            getUserSubscriptionStatus(60000L)
                        }
                    }
                }
        }
    }

    /**
     * Without a session, an Error carrying -1 is emitted and nothing is sent. isUnsubscribe
     * selects the "S" or "RECURSIVE" value and is also passed through on its own. isSubscribed,
     * the formatted date and the campaign go into the same request.
     */
    fun subscribeUserInAppBilling(purchaseToken: String, millis: Long?, isUnsubscribe: Boolean = false, isSubscribed: Boolean = true, retry: (() -> Unit)? = null) {
        viewModelScope.launch {
            _inAppBillingEvent.emit(UiResult.Idle)
            val user = getUserDetailsUseCase.getCurrentSession() ?: run {
                _inAppBillingEvent.emit(UiResult.Error("-1"))
                return@launch
            }
            // This formats in the device's default time zone with English digits. For example,
            // millis 0 on a UTC device gives "1970-01-01 00:00:00", and a null millis gives an
            // empty string.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val finalDate = millis?.let { sdf.format(Date(it)) } ?: ""
            // Uses the first package of the cached InAppBilling entry. It falls back to 8 when
            // that entry is missing or has no packages, for example when getPaymentDetails has not
            // filled the cache yet.
            val pkgId=_paymentDetailsList.find { it.type == PaymentType.InAppBilling }?.packages?.firstOrNull()?.id?:8
            val request=SubscribeUserInAppBillingUseCase.InAppBillingRequest(pkgId,user.userId,
                if (isUnsubscribe)"S" else "RECURSIVE",purchaseToken,false,isSubscribed,finalDate,isUnsubscribe,getCampaignUseCase.campaign)
           // Unlike subscribeUser, every Error is forwarded here, with no special code that
           // redirects to a status refresh.
           subscribeUserInAppBillingUseCase.execute(request).map { result ->
                    subscribeUserInAppBillingConverter.convert(result, retry)
                }.collect { result ->
                    when (result) {
                        UiResult.Idle -> {}
                        is UiResult.Error -> {
                            _inAppBillingEvent.emit(result)
                        }
                        is UiResult.NoInternetError -> _inAppBillingEvent.emit(result)
                        is UiResult.Success<*> -> {
                            _inAppBillingEvent.emit(UiResult.Idle)
                            getUserSubscriptionStatus(60000L)
                        }
                    }
                }
        }
    }

    /**
     * Follows the same flow as subscribeUser, except that the phone number comes from the
     * phoneNumber field rather than an argument and the request goes to the wallet use case.
     */
    fun subscribeUserWallet(packageID: Long,paymentMethodId: Long?, retry: () -> Unit) {
        viewModelScope.launch {
            _subscribeUserEvent.emit(UiResult.Idle)
            val paymentDetails = paymentMethodId ?: _paymentDetailsList.find { it.type == PaymentType.Mobile_Billing }?.id

            val user = getUserDetailsUseCase.getCurrentSession()
            val userMsisdn = user?.msisdn

            if(phoneNumber.isNullOrBlank() && userMsisdn.isNullOrBlank()){
                _subscribeUserEvent.emit(UiResult.Error("", "-2"))
                return@launch
            }

            // phoneNumber wins whenever it is non-null, even if the session has a number. The
            // orEmpty below turns a remaining null into an empty string.
            val userMsisdnFinal = phoneNumber ?: userMsisdn
            val _paymentMethodId =paymentDetails!!
            val campaign = getCampaignUseCase.campaign
            // The campaign is read from the preference at call time, so a change made before this
            // line is included in the request.
            subscribeUserWalletUseCase.execute(SubscribeUserWalletUseCase.Request(campaign,userMsisdnFinal.orEmpty(),packageId = packageID,paymentMethodId = _paymentMethodId,userId = user?.userId?:"0"))
                .map { result -> subscribeUserWalletConverter.convert(result, retry) }
                .collect() { result ->
                    when (result) {
                        UiResult.Idle -> {}
                        is UiResult.Error -> {
                            _subscribeUserEvent.emit(result)
                        }

                        is UiResult.NoInternetError -> {
                            _subscribeUserEvent.emit(result)
                        }

                        is UiResult.Success<*> -> {
                            _subscribeUserEvent.emit(UiResult.Idle)
                            try {
                                analyticsLogger.logEvent("LoginEvent",mapOf(
                                    "event_category" to "Login",
                                    "event_label" to "Auto Login",
                                    "type" to "subscribed",
                                    "subscriber_id" to user?.userId,
                                    "landing_page_msisdn" to phoneNumber,
                                    "package_id" to packageID,
                                    "profile_msisdn" to user?.msisdn))
                            }catch (_:Exception){}

                            getUserSubscriptionStatus(60000L)

                        }
                    }
                }
        }
    }

    /**
     * This needs a current session: user?.userId!! throws inside the coroutine when there is none,
     * before any request is made.
     */
    fun unsubscribeUser() {
        viewModelScope.launch {
            _unsubscribeUserEvent.emit(UiResult.Idle)

            val user = getUserDetailsUseCase.getCurrentSession()
            unsubscribeUserUseCase.execute(UnsubscribeUserUseCase.Request(user?.userId!!))
                .map { result -> unsubscribeUserConverter.convert(result) }
                .collect() { result ->
                    when (result) {
                        UiResult.Idle -> {}
                        is UiResult.Error -> {
                            _unsubscribeUserEvent.emit(result)
                        }
                        is UiResult.NoInternetError -> {
                            _unsubscribeUserEvent.emit(result)
                        }
                        is UiResult.Success<*> -> {
                            _unsubscribeUserEvent.emit(UiResult.Idle)
                            // After success the UI is held in Idle (loading) for 5 seconds, then gets
                            // the converted Success.
                            delay(5000)
                            _unsubscribeUserEvent.emit(result)
                        }
                    }
                }
        }
     }


    // Queries the user's subscription status, optionally after waiting delayDuration milliseconds
    private fun getUserSubscriptionStatus(delayDuration: Long? = null) {
        // Runs in a new IO scope instead of viewModelScope, so the delayed refresh still runs
        // after the ViewModel is cleared. The session is read before the delay, so the request
        // uses the user as it was when the refresh was scheduled.
        CoroutineScope(Dispatchers.IO).launch {
            val user = getUserDetailsUseCase.getCurrentSession()
            delayDuration?.let { delay(it) }
             // user!! requires a session at the moment of reading. The mapped results are not
             // emitted to any flow here; collecting only drives the use case's request, which is
             // made with the second argument true.
             getUserSubscriptionStatusUseCase.execute(GetUserSubscriptionStatusUseCase.SubscriptionStatusRequest(user!!.userId,user.email,user.msisdn),true)
                .map { result ->
                    when (result) {
                        is FcmTokenDto.ResultSuccess -> UiResult.Success(result.data)
                        is FcmTokenDto.ResultFailure -> UiResult.Error(result.exception.cause?.message ?: result.exception.errorMessage.toString())
                    }
                }
                .collect { }
        }
    }


}
