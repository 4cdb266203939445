/*
 * Reduces the unsubscribe response to the ApiMessage from getBuySubscription as a ResultConverter
 * step. A null response fails the parameter check first.
 */
package converter;

import app.core.mapping.ResultConverter;

import app.subscription3.ApiMessage;
import com.dornenix.domain_subscription.usecase.UnsubscribeUserUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class UnsubscribeUserConverter extends ResultConverter<UnsubscribeUserUseCase.Response, ApiMessage> {

    @Override
    protected ApiMessage map(UnsubscribeUserUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getBuySubscription();
    }
}
