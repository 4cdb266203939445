/*
 * Contract whose single method takes an SmsRequest and emits a Result-wrapped string through a
 * Flow.
 */
package app.subscription.source;

import com.dornenix.domain_subscription.usecase.PaymentOptionsSMSUseCase;

import kotlinx.coroutines.flow.Flow;

import app.result.Result;

/**
 * Source for sending a payment-options SMS.
 */
public interface PaymentOptionsSmsSource {
    Flow<Result<String>> sendPaymentOptionsSms(PaymentOptionsSMSUseCase.SmsRequest request);
}
