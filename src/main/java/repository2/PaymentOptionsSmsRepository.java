/*
 * Declares the source of the payment-options SMS text, emitted as a Flow of String for each
 * request.
 */
package repository2;

import com.dornenix.domain_subscription.usecase.PaymentOptionsSMSUseCase;

import kotlinx.coroutines.flow.Flow;

public interface PaymentOptionsSmsRepository {
    Flow<String> fetchPaymentOptionsSms(PaymentOptionsSMSUseCase.SmsRequest request);
}
