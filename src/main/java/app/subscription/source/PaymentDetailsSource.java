/*
 * Contract with one method that takes GetAllPaymentDetailsUseCase's request type and returns a
 * Flow emitting a Result that wraps a list of PaymentDetails.
 */
package app.subscription.source;

import com.dornenix.domain_subscription.entity.PaymentDetails;
import com.dornenix.domain_subscription.usecase.GetAllPaymentDetailsUseCase;

import kotlinx.coroutines.flow.Flow;

import app.result.Result;

import java.util.List;

/**
 * Source for fetching all payment details.
 */
public interface PaymentDetailsSource {
    Flow<Result<List<PaymentDetails>>> getPaymentDetails(GetAllPaymentDetailsUseCase.PaymentDetailsRequest request);
}
