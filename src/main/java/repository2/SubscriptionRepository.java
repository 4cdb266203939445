/*
 * Declares the subscription operations, each returning a Flow. Subscribing, unsubscribing and
 * wallet subscription emit an ApiMessage, while in-app billing subscription emits a String. Each
 * operation takes the request type of its own use case.
 */
package repository2;

import com.dornenix.domain_subscription.usecase.SubscribeUserInAppBillingUseCase;
import com.dornenix.domain_subscription.usecase.SubscribeUserUseCase;
import com.dornenix.domain_subscription.usecase.SubscribeUserWalletUseCase;
import com.dornenix.domain_subscription.usecase.UnsubscribeUserUseCase;

import kotlinx.coroutines.flow.Flow;

import app.subscription3.ApiMessage;

public interface SubscriptionRepository {
    Flow<ApiMessage> subscribeUser(SubscribeUserUseCase.SubscribeUserRequest request);

    Flow<ApiMessage> unsubscribeUser(UnsubscribeUserUseCase.Request request);

    Flow<String> subscribeUserInAppBilling(SubscribeUserInAppBillingUseCase.InAppBillingRequest request);

    Flow<ApiMessage> subscribeUserWallet(SubscribeUserWalletUseCase.Request request);
}
