/*
 * Reduces the wallet subscription response to the ApiMessage from getBuySubscription as a
 * ResultConverter step. The subscribe and unsubscribe converters read the same field.
 */
package converter;

import app.core.mapping.ResultConverter;

import app.subscription3.ApiMessage;
import com.dornenix.domain_subscription.usecase.SubscribeUserWalletUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeUserWalletConverter extends ResultConverter<SubscribeUserWalletUseCase.Response, ApiMessage> {

    @Override
    protected ApiMessage map(SubscribeUserWalletUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getBuySubscription();
    }
}
