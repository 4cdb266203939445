/*
 * Sends a last-login update for the user and picks which mobile number goes with it. A logged-in
 * user's number comes from the current session. Otherwise a number is fetched and, by its form, is
 * either only saved, decrypted before sending, or saved and sent as it is. Each step starts its
 * own coroutine in viewModelScope, so the result is never returned to the caller and the work
 * stops when the view model is cleared.
 */
package com.dornenix.presentation_dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetCurrentSessionUseCase
import app.auth.usecase.IsLoggedInUseCase
import app.core.mapping.UiResult
import app.usecase.mapper.GetMobileNumberMapper
import com.raltevia.domain_session.usecases.GetDecryptedMobileNumberUseCase
import com.raltevia.domain_session.usecases.GetMobileNumberUseCase
import com.dornenix.domain_auth.usecases.UpdateLastLoginUseCase
import converter.FollowedArtistsApiMapper
import converter.SearchArtistsApiMapper
import app.preference.PinSaver
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UpdateLoginViewModel(
    private val getMobileNumberUseCase: GetMobileNumberUseCase,
    private val converter: GetMobileNumberMapper,
    private val decryptedMobileNumberConverter: FollowedArtistsApiMapper,
    private val isUserLoggedInUseCase: IsLoggedInUseCase,
    private val decryptedMobileNumberUseCase: GetDecryptedMobileNumberUseCase,
    private val saveHEMobileNumberUseCase: PinSaver,
    private val getUserDetailsUseCase: GetCurrentSessionUseCase,
    private val updateLastLoginUseCase: UpdateLastLoginUseCase,
    private val updateLoginConverter: SearchArtistsApiMapper
) : ViewModel() {

    private val tag = UpdateLoginViewModel::class.java.simpleName

    /**
     * Only a Success result leads to updateLastLogin with the decrypted number; any other result
     * is dropped without a retry.
     */
    private fun decryptNumber(encryptedNumber: String) {
        viewModelScope.launch {
            decryptedMobileNumberUseCase.execute(
                GetDecryptedMobileNumberUseCase.DecryptedMobileNumberRequest(encryptedNumber)
            ).map {
                decryptedMobileNumberConverter.convert(it)
            }.collect { result ->
                if (result is UiResult.Success) {
                    updateLastLogin(result.data)
                }
            }
        }
    }

    /**
     * A given number replaces the session's msisdn. With no number and no session, the request
     * carries userId "0" and an empty msisdn.
     */
    private fun updateLastLogin(decryptedNumber: String? = null) {
        viewModelScope.launch {
            val userDetail = getUserDetailsUseCase.getCurrentSession()
            val userId: String = userDetail?.userId ?: "0"
            val msisdn: String = decryptedNumber ?: userDetail?.msisdn ?: ""
            // The mapped result is collected with an empty body, so the outcome is ignored. The
            // collect call is still needed, because map, and so convert, only runs while the flow
            // is collected.
            updateLastLoginUseCase.execute(
                UpdateLastLoginUseCase.UpdateLastLoginRequest(
                    userId = userId,
                    msisdn = msisdn
                )
            )
                .map { updateLoginConverter.convert(it) }
                .collect {
                }
        }
    }

    fun updateLastLoginWithHECheck() {
        viewModelScope.launch {
            if (isUserLoggedInUseCase.isLoggedIn()) {
                updateLastLogin()
            } else {
                getMobileNumberUseCase.execute(GetMobileNumberUseCase.Request(true))
                    .map { converter.convert(it) }.collect { result ->
                        if (result is UiResult.Success) {
                            val number = result.data
                            // A blank number is stored as it is, so no earlier number is kept,
                            // and the last-login update is not sent on this path.
                            if (number.isBlank()) {
                                // No last-login update is sent here; only the save happens.
                                saveHEMobileNumberUseCase.savePin(number)
                            } else if (number.take(3) != "923") {
                                // A number without the 923 prefix still has to be decrypted
                                decryptNumber(number)
                                // This ends only the current emission's handling; later emissions
                                // are still processed.
                                return@collect
                            } else {
                                saveHEMobileNumberUseCase.savePin(number)
                                // A number such as "923001234567" is used as plain text and
                                // replaces the session msisdn.
                                updateLastLogin(number)
                            }
                        }
                    }
            }
        }
    }
}
