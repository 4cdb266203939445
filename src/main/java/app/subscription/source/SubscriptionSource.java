package app.subscription.source;

import com.dornenix.domain_subscription.usecase.SubscribeUserInAppBillingUseCase;
import com.dornenix.domain_subscription.usecase.SubscribeUserUseCase;
import com.dornenix.domain_subscription.usecase.SubscribeUserWalletUseCase;
import com.dornenix.domain_subscription.usecase.UnsubscribeUserUseCase;

import kotlinx.coroutines.flow.Flow;

import app.result.Result;

import app.subscription3.ApiMessage;

/**
 * Subscription operations: subscribe, unsubscribe, in-app billing and wallet subscription.
 */
public interface SubscriptionSource {

    /** Subscribes a user. */
    Flow<Result<ApiMessage>> subscribe(SubscribeUserUseCase.SubscribeUserRequest request);

    /** Unsubscribes a user. */
    Flow<Result<ApiMessage>> unsubscribe(UnsubscribeUserUseCase.Request request);

    /** In-app billing subscription. */
    Flow<Result<String>> subscribeInAppBilling(SubscribeUserInAppBillingUseCase.InAppBillingRequest request);

    /** Wallet subscription. */
    Flow<Result<ApiMessage>> subscribeWallet(SubscribeUserWalletUseCase.Request request);
}
