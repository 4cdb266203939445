/*
 * Declares the source of all payment details for a request, emitted as a Flow of lists of the
 * PaymentDetails type that PaymentDetailsAdapter displays.
 */
package repository2;

import com.dornenix.domain_subscription.entity.PaymentDetails;
import com.dornenix.domain_subscription.usecase.GetAllPaymentDetailsUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PaymentDetailsRepository {
    Flow<List<PaymentDetails>> fetchAllPaymentDetails(GetAllPaymentDetailsUseCase.PaymentDetailsRequest request);
}
