/*
 * Reduces the subscription-status response to its SubscriptionStatus as a ResultConverter step.
 * map checks that the response is not null, then returns getSubscriptionStatus unchanged.
 */
package converter;

import app.core.mapping.ResultConverter;
import app.subscription3.SubscriptionStatus;
import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class StatusConverter extends ResultConverter<GetUserSubscriptionStatusUseCase.Response, SubscriptionStatus> {
    @Override
    protected SubscriptionStatus map(GetUserSubscriptionStatusUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getSubscriptionStatus();
    }
}
