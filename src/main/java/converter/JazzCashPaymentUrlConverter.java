/*
 * Reduces the payment-URL response to its url string as a ResultConverter step. A null response
 * fails the Intrinsics check before getUrl is called.
 */
package converter;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_subscription.usecase.GetJazzCashPaymentUrlUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class JazzCashPaymentUrlConverter extends ResultConverter<GetJazzCashPaymentUrlUseCase.Response, String> {

    @Override
    protected String map(GetJazzCashPaymentUrlUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getUrl();
    }
}
