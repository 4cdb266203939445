package app.session;

import androidx.annotation.NonNull;

import com.raltevia.domain_session.usecases.GetFcmTokenUseCase;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies the FCM token as a stream so callers can collect it asynchronously.
 */
public interface FcmTokenSource {
    /**
     * Fetches the FCM token for the given request as a [Flow].
     */
    @NonNull
    Flow<String> fetchFcmToken(@NonNull final GetFcmTokenUseCase.FcmTokenRequest requestFilter, boolean forceRefresh);

}
