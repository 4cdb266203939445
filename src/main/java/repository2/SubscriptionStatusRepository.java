/*
 * Declares the subscription-status source: a cache-validity check, the time of the last check in
 * milliseconds, and a status Flow whose call carries a forceRemote flag.
 */
package repository2;

import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase;

import kotlinx.coroutines.flow.Flow;

import app.subscription3.SubscriptionStatus;

public interface SubscriptionStatusRepository {
    boolean isCacheValid();
    long getLastCheckedMillis();
    Flow<SubscriptionStatus> fetchSubscriptionStatus(GetUserSubscriptionStatusUseCase.SubscriptionStatusRequest request, boolean forceRemote);
}
