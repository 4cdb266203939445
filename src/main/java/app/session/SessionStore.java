package app.session;

import app.config.Configurations;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Read/write contract for per-session state.
 *
 * <p>Methods taking a {@link Continuation} are suspending accessors.
 */
public interface SessionStore {

    /**
     * Suspending accessor; the result arrives through the continuation.
     */
    Object getAttemptCount(Continuation<? super Integer> continuation);

    String getAccessToken();

    Object getLatitude(Continuation<? super Double> continuation);

    /**
     * Suspending accessor for the retry count, distinct from the attempt count.
     */
    Object getRetryCount(Continuation<? super Integer> continuation);

    Object getDeviceId(Continuation<? super String> continuation);

    int getStartCount();

    /**
     * Time value paired with getLastSyncTime; units are whatever the caller passes.
     */
    void setLastSyncTime(long time);

    Object readEnabled(Continuation<? super Boolean> continuation);

    long getLastSyncTime();

    /**
     * Plain setter paired with getStartCount.
     */
    void setStartCount(int count);

    String getLocale();

    String getSessionId();

    /**
     * Reactive [Flow] of the session data.
     */
    Flow<Configurations> observeProfile();
}
