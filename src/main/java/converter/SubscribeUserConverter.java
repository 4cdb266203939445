/*
 * Reduces the subscribe-user response to the ApiMessage from getBuySubscription as a
 * ResultConverter step, after the null check on the response.
 */
package converter;

import app.core.mapping.ResultConverter;

import app.subscription3.ApiMessage;
import com.dornenix.domain_subscription.usecase.SubscribeUserUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeUserConverter extends ResultConverter<SubscribeUserUseCase.SubscribeUserResponse, ApiMessage> {

    @Override
    protected ApiMessage map(SubscribeUserUseCase.SubscribeUserResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getBuySubscription();
    }
}
