/*
 * Requests payment-option SMS text through a NetworkBoundResource with no local store. A network
 * call is allowed only when the expiry store accepts a new 12-hour entry under the operators key
 * and the request asks for the API to be triggered. A successful result removes that expiry entry.
 */
package app.subscription.data;

import com.raltevia.data_common.NetworkBoundResource;
import com.raltevia.data_common.XKt;
import com.dornenix.domain_subscription.usecase.PaymentOptionsSMSUseCase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import expiry.ExpiryStore;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.subscription.source.PaymentOptionsSmsSource;
import repository2.PaymentOptionsSmsRepository;

public final class SmsPaymentRepository implements PaymentOptionsSmsRepository {

    private final ExpiryStore expiryChecks;
    private final PaymentOptionsSmsSource remoteSource;

    public SmsPaymentRepository(ExpiryStore expiryDataChecks, PaymentOptionsSmsSource source) {
        expiryChecks = expiryDataChecks;
        remoteSource = source;
    }

    @Override
    public Flow<String> fetchPaymentOptionsSms(
            final PaymentOptionsSMSUseCase.SmsRequest params
    ) {
        return new NetworkBoundResource<String>() {
            @Override
            public Flow<String> loadFromLocal() {
                // There is no cached SMS data, so the local side contributes no values.
                return FlowKt.emptyFlow();
            }

            @Override
            public Flow<String> fetchFromNetwork() {
                return XKt.mapResult(remoteSource.sendPaymentOptionsSms(params));
            }

            @Override
            public Object saveCallResult(String data, Continuation<? super Unit> continuation) {
                // The received text is ignored; only the operators expiry entry is removed.
                expiryChecks.removeExpiry(expiryChecks.getOperatorsExpiry());
                return Unit.INSTANCE;
            }

            @Override
            public boolean shouldFetch(String data) {
                ExpiryStore expiryStore = expiryChecks;
                String operatorsExpiry = expiryStore.getOperatorsExpiry();
                // saveWithExpiry is evaluated first on every check, before the request flag, so it
                // runs even when the flag is false; a fetch needs both. Twelve hours is 43,200,000
                // ms.
                return expiryStore.saveWithExpiry(operatorsExpiry, TimeUnit.HOURS.toMillis(12)) && params.getShouldTriggerApi();
            }
        }.asFlow();
    }
}
