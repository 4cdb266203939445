/*
 * Reduces the in-app billing subscription response to its message string as a ResultConverter
 * step. map refuses a null response before reading getMessage.
 */
package converter;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_subscription.usecase.SubscribeUserInAppBillingUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeUserInAppBillingConverter extends ResultConverter<SubscribeUserInAppBillingUseCase.InAppBillingResponse, String> {

    @Override
    protected String map(SubscribeUserInAppBillingUseCase.InAppBillingResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getMessage();
    }
}
