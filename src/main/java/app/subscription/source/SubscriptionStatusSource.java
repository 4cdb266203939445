/*
 * Contract with one method that turns a SubscriptionStatusRequest into a Flow emitting a Result
 * that wraps a SubscriptionStatus.
 */
package app.subscription.source;

import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase;

import kotlinx.coroutines.flow.Flow;

import app.result.Result;

import app.subscription3.SubscriptionStatus;

/**
 * Source for querying a user's subscription status.
 */
public interface SubscriptionStatusSource {
    Flow<Result<SubscriptionStatus>> getSubscriptionStatus(GetUserSubscriptionStatusUseCase.SubscriptionStatusRequest request);
}
