/*
 * Declares the source of a JazzCash payment URL, emitted as a Flow of String for each request.
 */
package repository2;

import com.dornenix.domain_subscription.usecase.GetJazzCashPaymentUrlUseCase;

import kotlinx.coroutines.flow.Flow;

public interface JazzCashPaymentUrlRepository {
    Flow<String> fetchJazzCashPaymentUrl(GetJazzCashPaymentUrlUseCase.PaymentUrlRequest request);
}
