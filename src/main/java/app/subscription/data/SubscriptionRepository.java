/*
 * Routes four subscription actions to the remote subscription source: subscribe, unsubscribe,
 * in-app billing and wallet subscription. Each method passes the request to the matching source
 * call and wraps the returned flow with XKt.mapResult. There is no caching or shared mutable
 * state.
 */
package app.subscription.data;

import com.raltevia.data_common.XKt;
import com.dornenix.domain_subscription.usecase.SubscribeUserInAppBillingUseCase;
import com.dornenix.domain_subscription.usecase.SubscribeUserUseCase;
import com.dornenix.domain_subscription.usecase.SubscribeUserWalletUseCase;
import com.dornenix.domain_subscription.usecase.UnsubscribeUserUseCase;
import app.subscription3.ApiMessage;
import kotlinx.coroutines.flow.Flow;
import app.subscription.source.SubscriptionSource;

public final class SubscriptionRepository implements repository2.SubscriptionRepository {

    /**
     * The only dependency; every action goes through it.
     */
    private final SubscriptionSource remoteSource;

    public SubscriptionRepository(SubscriptionSource source) {
        remoteSource = source;
    }

    @Override
    public Flow<ApiMessage> subscribeUser(SubscribeUserUseCase.SubscribeUserRequest params) {
        // Each call builds a new flow, and nothing is stored between requests.
        return XKt.mapResult(remoteSource.subscribe(params));
    }

    @Override
    public Flow<ApiMessage> unsubscribeUser(UnsubscribeUserUseCase.Request params) {
        return XKt.mapResult(remoteSource.unsubscribe(params));
    }

    @Override
    public Flow<String> subscribeUserInAppBilling(SubscribeUserInAppBillingUseCase.InAppBillingRequest params) {
        return XKt.mapResult(remoteSource.subscribeInAppBilling(params));
    }

    @Override
    public Flow<ApiMessage> subscribeUserWallet(SubscribeUserWalletUseCase.Request params) {
        return XKt.mapResult(remoteSource.subscribeWallet(params));
    }

}
