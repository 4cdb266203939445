/*
 * Supplies the list of payment details for a request by reading it from the remote source and
 * passing the resulting flow through XKt.mapResult. No local copy is kept, so each call goes to
 * the source.
 */
package app.subscription.data;

import com.raltevia.data_common.XKt;
import com.dornenix.domain_subscription.entity.PaymentDetails;
import com.dornenix.domain_subscription.usecase.GetAllPaymentDetailsUseCase;
import kotlinx.coroutines.flow.Flow;
import app.subscription.source.PaymentDetailsSource;

import java.util.List;

public final class PaymentDetailsRepository implements repository2.PaymentDetailsRepository {

    private final PaymentDetailsSource remoteSource;

    public PaymentDetailsRepository(PaymentDetailsSource source) {
        remoteSource = source;
    }


    @Override
    public Flow<List<PaymentDetails>> fetchAllPaymentDetails(GetAllPaymentDetailsUseCase.PaymentDetailsRequest params) {
        // Each call builds a new flow from the source; results are not stored here.
        return XKt.mapResult(
                remoteSource.getPaymentDetails(params)
        );
    }

}
