/*
 * Reduces the all-payment-details response to the PaymentDetails list that getPaymentDetails
 * returns, as a ResultConverter step. A null response fails the parameter check first.
 */
package converter;

import app.core.mapping.ResultConverter;

import java.util.List;

import com.dornenix.domain_subscription.entity.PaymentDetails;
import com.dornenix.domain_subscription.usecase.GetAllPaymentDetailsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDetailsConverter extends ResultConverter<GetAllPaymentDetailsUseCase.Response, List<PaymentDetails>> {

    @Override
    protected List<PaymentDetails> map(GetAllPaymentDetailsUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getPaymentDetails();
    }
}
