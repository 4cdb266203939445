package app.session;

import com.raltevia.domain_session.usecases.GetDecryptedMobileNumberUseCase;
import com.raltevia.domain_session.usecases.GetMobileNumberUseCase;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A narrow interface for persisting and retrieving the user's mobile number.
 */
public interface MobileNumberStore {

    /**
     * Shared place for getting masked mobile number of the user
     */
    @Nullable String getMaskedMobileNumber();

    /**
     * Stores "mobileNumber" of the user.
     *
     * @param mobileNumber The mobile number value.
     */
    Object saveMobileNumber(@NotNull String mobileNumber, @NotNull Continuation<? super Unit> continuation);

    /**
     * Returns a [Flow] emitting the mobile number for [request].
     */
    @NotNull
    Flow<String> observeMobileNumber(@NotNull GetMobileNumberUseCase.Request request);

    /**
     * Returns a [Flow] emitting the decrypted mobile number for [request].
     */
    @NotNull
    Flow<String> observeDecryptedMobileNumber(@NotNull GetDecryptedMobileNumberUseCase.DecryptedMobileNumberRequest request);
}
