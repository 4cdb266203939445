/*
 * A ResultConverter map step from the decrypted-number response to its msisdn string. A null
 * response is rejected before it is read.
 */
package converter;

import app.core.mapping.ResultConverter;
import com.raltevia.domain_session.usecases.GetDecryptedMobileNumberUseCase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands on the decrypted mobile number.
 */
public final class FollowedArtistsApiMapper extends ResultConverter<GetDecryptedMobileNumberUseCase.Response, String> {
    @Override
    protected String map(GetDecryptedMobileNumberUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getMsisdn();
    }
}
