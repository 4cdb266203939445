/*
 * A ResultConverter step from the last-login update response to its isSuccess value. map throws on
 * a null response before reading the flag.
 */
package converter;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_auth.usecases.UpdateLastLoginUseCase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands on whether the last-login update succeeded.
 */
public final class SearchArtistsApiMapper extends ResultConverter<UpdateLastLoginUseCase.Response, Boolean> {
    @Override
    protected Boolean map(UpdateLastLoginUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.isSuccess();
    }
}
