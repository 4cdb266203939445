/*
 * Declares two methods that each return a Flow of String Results: one takes a
 * GetDecryptedMobileNumberUseCase request, and the other takes no input.
 */
package session.contracts;

import app.result.Result;

import com.raltevia.domain_session.usecases.GetDecryptedMobileNumberUseCase;

import kotlinx.coroutines.flow.Flow;

public interface MobileNumberSource {
    Flow<Result<String>> getDecryptedMobileNumber(GetDecryptedMobileNumberUseCase.DecryptedMobileNumberRequest request);

    Flow<Result<String>> observeMobileNumber();
}
