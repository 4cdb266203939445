/*
 * Runs a phone-number OTP sign-in and number-linking flow. It stores the entered msisdn and code,
 * starts use-case calls in viewModelScope, and publishes their results through read-only StateFlow
 * and SharedFlow getters. Each network call follows one pattern: emit Idle, raise a loading or
 * progress flag, run the use case, map each item through its handler with a retry lambda, then
 * clear the flag and emit the converted UiResult. fetchOtp and verifyOtp pick which call runs, and
 * those calls read msisdn and otp from the fields when they start, so setMsisdn and setOtp or
 * onOtpChanged come first.
 */
package com.dornenix.presentation_auth.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import com.raltevia.presentation_common.utils.TimerUtils
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_auth.usecases.GeneratePinUseCase
import com.dornenix.domain_auth.usecases.GetUserByMsisdnUseCase
import com.dornenix.domain_auth.usecases.LoginViaSocialUseCase
import com.dornenix.domain_auth.usecases.MobileLinkingUseCase
import com.dornenix.domain_auth.usecases.ResendPinUseCase
import com.dornenix.domain_auth.usecases.VerifyPinUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.core.mapping.UiResult
import model.User
import app.preference.ConfigurationPreference
import app.preference.PinSaver
import app.preference.RepoPreference
import usecase.GeneratePinHandler
import usecase.GetUserByMsisdnHandler
import usecase.LoginViaSocialHandler
import usecase.MobileLinkingHandler
import usecase.ResendPinHandler
import usecase.VerifyPinHandler
import app.presentation.util.FourDigitValidator
import app.presentation.util.PhoneValidator

/**
 * Each use case is paired with a handler that turns its raw output into a UiResult and attaches a
 * retry callback. The RepoPreference value is the number fetchOtp compares against, and
 * ConfigurationPreference supplies the country id.
 */
class AuthViewModel(
   private val userAuthConverter : LoginViaSocialHandler,
   private val generatePinConverter : GeneratePinHandler,
   private val resendPinConverter : ResendPinHandler,
    private val socialLoginUseCase: LoginViaSocialUseCase,
    private val generatePinUseCase: GeneratePinUseCase,
    private val resendPinUseCase: ResendPinUseCase,
    private val verifyPinUseCase: VerifyPinUseCase,
    private val verifyPinConverter: VerifyPinHandler,
    private val timer: TimerUtils,
    private val mobileLinkingUseCase: MobileLinkingUseCase,
    private val mobileLinkingConverter : MobileLinkingHandler,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val analyticsLogger: AnalyticsLogger,
    private val getHEMobileNumberUseCase: RepoPreference,
    private val getUserByMsisdnUseCase: GetUserByMsisdnUseCase,
    private val getUserByMsisdnConverter : GetUserByMsisdnHandler,
    private val saveHEMobileNumberUseCase: PinSaver,
    private val getCountryIdUseCase: ConfigurationPreference
) : ViewModel() {

    private val TAG = AuthViewModel::class.java.simpleName
    private var msisdn = ""
    private var otp = ""

    /**
     * Sent to verifyOtpForLogin both as the resend count and, converted to Int, as the attempts
     * value.
     */
    private var resendCount: Long = 1

    /**
     * Length of the countdown passed to the timer in startResendTimer.
     */
    private val resendDelaySeconds = 60L

    // Resend timer state and its label
    private val timerFinishedFlow = MutableStateFlow(false)
    private val timerFinishedFlowExpose = timerFinishedFlow.asStateFlow()
    private val otpTextFlow = MutableStateFlow("")
    private val otpTextFlowExpose = otpTextFlow.asStateFlow()

    /**
     * A default MutableSharedFlow has no replay, so results emitted while nothing collects are
     * dropped. The UI must subscribe before it triggers a call.
     */
    private val generatePinResultFlow = MutableSharedFlow<UiResult<User>>()
    private val generatePinResultFlowExpose = generatePinResultFlow.asSharedFlow()

    private val continueBtnEnabledFlow = MutableStateFlow(false)
    private val continueBtnEnabledFlowExpose = continueBtnEnabledFlow.asStateFlow()
    private val otpIsValidFlow = MutableStateFlow(false)
    private val otpIsValidFlowExpose = otpIsValidFlow.asStateFlow()

    private val loadingFlow = MutableStateFlow(false)
    private val loadingFlowExpose = loadingFlow.asStateFlow()
    private val progressFlow = MutableStateFlow(false)
    private val progressFlowExpose = progressFlow.asStateFlow()

    /**
     * Shared by generatePin and resendPin, so a collector cannot tell which call produced a given
     * result.
     */
    private val getOtploadingStateFlow = MutableSharedFlow<UiResult<String>>()
    private val getOtploadingStateFlowExpose = getOtploadingStateFlow.asSharedFlow()
    private val getLinkResultFlow = MutableSharedFlow<UiResult<User>>()
    private val getLinkResultFlowExpose = getLinkResultFlow.asSharedFlow()
    private val getMsisdnResultFlow = MutableSharedFlow<UiResult<User>>()
    private val getMsisdnResultFlowExpose = getMsisdnResultFlow.asSharedFlow()
    private val verifyResultFlow = MutableSharedFlow<UiResult<Boolean>>()
    private val verifyResultFlowExpose = verifyResultFlow.asSharedFlow()

    fun startResendTimer() {
        // The callback receives the seconds left and a finished flag. For example, 42 seconds left
        // with the timer not finished gives the label "Resend in: 42", and the finished state
        // gives "Resend".
        timer.timer(resendDelaySeconds, viewModelScope) { secondsLeft, isFinished ->
            timerFinishedFlow.value = isFinished
            otpTextFlow.value = if (isFinished) "Resend" else "Resend in: $secondsLeft"
        }
    }

    private fun generatePin(msisdn: String, lang: String?, retry: () -> Unit) {
        viewModelScope.launch {
            // Emitting Idle first lets collectors clear an earlier success or error before the new
            // result arrives.
            getOtploadingStateFlow.emit(UiResult.Idle)
            loadingFlow.value = true
            // Every caller in this class passes null for lang.
            generatePinUseCase.execute(GeneratePinUseCase.GeneratePinRequest(msisdn,lang))
                .map { generatePinConverter.convert(it, retry) }
                .collect { s ->
                    loadingFlow.value = false
                    getOtploadingStateFlow.emit(s)
                }
        }
    }

    private fun linkToMobileNumber(retry: () -> Unit) {
        viewModelScope.launch {
            verifyResultFlow.emit(UiResult.Idle)
            progressFlow.value = true
            // The user id is read inside the coroutine, just before the linking request is built.
            val userId = getUserIdUseCase.getUserId()
            // Uses the stored msisdn and otp fields rather than parameters, so their values at
            // launch time are what gets sent.
            mobileLinkingUseCase.execute(MobileLinkingUseCase.
                    MobileLinkingRequest(userId,msisdn,otp))
                .map { mobileLinkingConverter.convert(it, retry) }
                .collect { s ->
                    progressFlow.value = false
                    verifyResultFlow.emit(s)
                }
        }
    }

    private fun resendPin(msisdn: String, lang: String?, retry: () -> Unit) {
        viewModelScope.launch {
            getOtploadingStateFlow.emit(UiResult.Idle)
            // Resending drives progressFlow, while generatePin drives loadingFlow, so the UI can
            // show a different indicator for each.
            progressFlow.value = true
            resendPinUseCase.execute(ResendPinUseCase.ResendPinRequest(msisdn, lang))
                .map { resendPinConverter.convert(it, retry) }
                .collect { s ->
                    progressFlow.value = false
                    getOtploadingStateFlow.emit(s)
                }
        }
    }

    fun onOtpChanged(text: String?) {
        Log.i(TAG, "onTextChanged: ${PhoneValidator.instance.isValidPhone(text)}")
        viewModelScope.launch {
            // A null text is stored as an empty string.
            setOtp(text?.toString() ?: "")
            // The valid flag is true only when FourDigitValidator accepts the raw text.
            otpIsValidFlow.value = FourDigitValidator.instance.isFourDigitCode(text)
        }
    }

    /**
     * Unlike the other calls, this emits no Idle and touches no loading flag. Its results go to
     * generatePinResultFlow.
     */
    fun socialLogin(tokenId: String, platform: String, retry: () -> Unit) {
        viewModelScope.launch {
            socialLoginUseCase.execute(LoginViaSocialUseCase.LoginViaSocialRequest(tokenId, platform))
                .map { userAuthConverter.convert(it, retry) }
                .collect { s ->
                    generatePinResultFlow.emit(s)
                }
        }
    }

    fun getOtpTextFlow(): StateFlow<String> = otpTextFlowExpose
    fun getTimerFinishedFlow(): StateFlow<Boolean> = timerFinishedFlowExpose
    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlowExpose
    fun getProgressFlow(): StateFlow<Boolean> = progressFlowExpose
    fun getContinueBtnEnabledFlow(): StateFlow<Boolean> = continueBtnEnabledFlowExpose
    fun getOtpIsValidFlow(): StateFlow<Boolean> = otpIsValidFlowExpose

    fun getMsisdn(): String = msisdn
    fun getOtp(): String = otp

    fun setMsisdn(number: String) {
        msisdn = number
    }

    fun setOtp(otp: String) {
        this.otp = otp
    }

    fun getGeneratePinResultFlow(): SharedFlow<UiResult<User>> =
        generatePinResultFlowExpose

    fun resendOtp() {
        // The retry lambda calls resendOtp again, so a retry reads whatever msisdn is current at
        // that moment.
        resendPin(msisdn, null) { resendOtp() }
    }

    fun fetchOtp(isInApp: Boolean) {
        // For example, with msisdn equal to the stored repo value and isInApp false, the user is
        // looked up by number instead of a PIN being sent. An in-app call, or any other number,
        // goes to generatePin. Both retries re-enter fetchOtp and make this choice again.
        if ((msisdn == getHEMobileNumberUseCase.getRepoValue()) && !isInApp) getUserByMsisdn(msisdn) { fetchOtp(isInApp) }
        else generatePin(msisdn, null) { fetchOtp(isInApp) }
    }

    /**
     * In-app verification links the number to the current user and reports on verifyResultFlow.
     * Otherwise the PIN is verified for login and the result goes to getLinkResultFlow.
     */
    fun verifyOtp(isInApp: Boolean) {
        if (isInApp) {
            linkToMobileNumber { verifyOtp(isInApp) }
        }
        else{
            verifyOtpForLogin { verifyOtp(isInApp) }
        }
    }

    fun getVerifyResultFlow(): SharedFlow<UiResult<Boolean>> = verifyResultFlowExpose

    /**
     * The value is set inside a launched coroutine, so it changes after this call returns, not
     * within it.
     */
    fun setContinueBtnEnabled(b: Boolean) {  viewModelScope.launch { continueBtnEnabledFlow.value = b }}

    private fun verifyOtpForLogin(retry: () -> Unit) {
        viewModelScope.launch {
            getLinkResultFlow.emit(UiResult.Idle)
            progressFlow.value = true
            // resendCount is passed twice, once as a Long and once as Int attempts. deviceId is
            // always null here.
            verifyPinUseCase.execute(VerifyPinUseCase.VerifyPinRequest(msisdn,otp,resendCount, attempts = resendCount.toInt(), deviceId = null))
                .map { verifyPinConverter.convert(it, retry) }
                .collect { s ->
                    progressFlow.value = false
                    getLinkResultFlow.emit(s)
                }
        }
    }

    private fun getUserByMsisdn(msisdn: String, retry: () -> Unit) {
        viewModelScope.launch {
            getMsisdnResultFlow.emit(UiResult.Idle)
            // Uses loadingFlow, the same flag generatePin drives, since both run from fetchOtp.
            loadingFlow.value = true
            getUserByMsisdnUseCase.execute(GetUserByMsisdnUseCase.GetUserByMsisdnRequest(msisdn))
                .map { getUserByMsisdnConverter.convert(it, retry) }
                .collect { s ->
                    loadingFlow.value = false
                    getMsisdnResultFlow.emit(s)
                }
        }
    }

    fun getMsisdnResultFlow(): SharedFlow<UiResult<User>> = getMsisdnResultFlowExpose

    fun getOtpLoadingStateFlow(): SharedFlow<UiResult<String>> = getOtploadingStateFlowExpose

    fun getLinkResultFlow(): SharedFlow<UiResult<User>> = getLinkResultFlowExpose

    fun getResendCount(): Long = resendCount

    /**
     * Reads the configuration on every call rather than caching it.
     */
    fun getCountryId(): String = getCountryIdUseCase.getConfiguration()

}
