/*
 * Supplies the JazzCash payment URL for a payment request by asking the remote URL source and
 * passing its flow through XKt.mapResult. The repository keeps no state besides that source.
 */
package app.subscription.data;

import com.raltevia.data_common.XKt;
import com.dornenix.domain_subscription.usecase.GetJazzCashPaymentUrlUseCase;
import kotlinx.coroutines.flow.Flow;
import app.subscription.source.JazzCashUrlSource;
import repository2.JazzCashPaymentUrlRepository;

public final class JazzCashPaymentRepository implements JazzCashPaymentUrlRepository {

    private final JazzCashUrlSource remoteSource;

    public JazzCashPaymentRepository(JazzCashUrlSource source) {
        remoteSource = source;
    }

    @Override
    public Flow<String> fetchJazzCashPaymentUrl(
            GetJazzCashPaymentUrlUseCase.PaymentUrlRequest params
    ) {
        // Nothing is cached; every call issues a fresh source request.
        return XKt.mapResult(
                remoteSource.getPaymentUrl(params)
        );
    }
}
