package app.subscription.source;

import com.dornenix.domain_subscription.usecase.GetJazzCashPaymentUrlUseCase;

import kotlinx.coroutines.flow.Flow;

import app.result.Result;

/**
 * Source for obtaining a JazzCash payment URL.
 */
public interface JazzCashUrlSource {
    /**
     * Emits the payment URL as a String Result.
     */
    Flow<Result<String>> getPaymentUrl(GetJazzCashPaymentUrlUseCase.PaymentUrlRequest request);
}
