/*
 * Provides a user's subscription status through a NetworkBoundResource. The local source supplies
 * the stored status for the user, and the remote source supplies a fresh status. A fetched status
 * is written back for that user. The network is used when no local status exists or the caller
 * forces a refresh.
 */
package app.subscription.data;

import com.raltevia.data_common.NetworkBoundResource;
import com.raltevia.data_common.XKt;
import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.subscription3.SubscriptionStatus;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import app.player.PlayerSource;
import app.subscription.source.SubscriptionStatusSource;

public final class SubscriptionStatusRepository implements repository2.SubscriptionStatusRepository {

    private final SubscriptionStatusSource remoteSource;
    private final PlayerSource localDataSource;

    public SubscriptionStatusRepository(
            SubscriptionStatusSource remote,
            PlayerSource localSource) {
        remoteSource = remote;
        localDataSource = localSource;
    }

    @Override
    public long getLastCheckedMillis() {
        // Delegates directly to the local source's getDuration result.
        return localDataSource.getDuration();
    }

    @Override
    public boolean isCacheValid() {
        return localDataSource.isReady();
    }

    @Override
    public Flow<SubscriptionStatus> fetchSubscriptionStatus(final GetUserSubscriptionStatusUseCase.SubscriptionStatusRequest params, final boolean forceRefresh) {
        return new NetworkBoundResource<SubscriptionStatus>() {
            @Override
            public Flow<SubscriptionStatus> loadFromLocal() {
                // Keyed by the request's user id; saveCallResult uses the same key.
                return localDataSource.observeState(params.getUserId());
            }

            @Override
            public Flow<SubscriptionStatus> fetchFromNetwork() {
                return XKt.mapResult(remoteSource.getSubscriptionStatus(params));
            }

            @Override
            public Object saveCallResult(SubscriptionStatus data, Continuation<? super Unit> continuation) {
                Object prepare = localDataSource.prepare(params.getUserId(), data, continuation);
                // When prepare suspends, it returns the suspension marker, which must be passed up
                // so the caller resumes through the continuation. Otherwise the write has finished
                // and Unit is returned.
                return prepare == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? prepare : Unit.INSTANCE;
            }

            @Override
            public boolean shouldFetch(SubscriptionStatus data) {
                // A null local status or forceRefresh set to true triggers a fetch; otherwise the
                // stored status is used.
                return data == null || forceRefresh;
            }
        }.asFlow();
    }
}
