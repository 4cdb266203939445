/*
 * Offers user-status checks to the UI. isSubscribed asks the subscription use case on every call
 * and keeps no result of its own. The login use case is only stored, in the constructor.
 */
package app.player.viewmodel;

import androidx.lifecycle.ViewModel;

import app.auth.usecase.IsLoggedInUseCase;
import app.session2.SubscriptionStatusUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class UserStatusViewModel extends ViewModel {
    private final IsLoggedInUseCase isUserLoggedInUseCase;
    private final SubscriptionStatusUseCase isUserSubscribedUseCase;

    public UserStatusViewModel(IsLoggedInUseCase isLoggedInUseCase, SubscriptionStatusUseCase subscriptionStatusUseCase) {
        // A null argument fails here, at construction, and the error names the field, not the
        // parameter.
        Intrinsics.checkNotNullParameter(isLoggedInUseCase, "isUserLoggedInUseCase");
        Intrinsics.checkNotNullParameter(subscriptionStatusUseCase, "isUserSubscribedUseCase");
        this.isUserLoggedInUseCase = isLoggedInUseCase;
        this.isUserSubscribedUseCase = subscriptionStatusUseCase;
    }

    public final boolean isSubscribed() {
        // No cached value: each call asks the use case again.
        return this.isUserSubscribedUseCase.isSubscribed();
    }
}
