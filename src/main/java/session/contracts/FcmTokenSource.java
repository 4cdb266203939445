/*
 * Declares one method that turns a GetFcmTokenUseCase request into a Flow of String Results.
 */
package session.contracts;

import app.result.Result;

import com.raltevia.domain_session.usecases.GetFcmTokenUseCase;

import kotlinx.coroutines.flow.Flow;

public interface FcmTokenSource {
    Flow<Result<String>> fetchFcmToken(GetFcmTokenUseCase.FcmTokenRequest request);
}
