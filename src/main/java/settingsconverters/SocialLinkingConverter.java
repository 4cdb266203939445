/*
 * Reduces a social linking use case response to its success flag, rejecting a null response before
 * reading it.
 */
package settingsconverters;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_auth.usecases.SocialLinkingUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SocialLinkingConverter extends ResultConverter<SocialLinkingUseCase.Response, Boolean> {

    @Override
    protected Boolean map(SocialLinkingUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.isSuccess();
    }
}
