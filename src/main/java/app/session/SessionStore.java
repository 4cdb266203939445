package app.session;

import app.sessiondata.SessionData;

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

    Object getAccessToken(Continuation<? super String> continuation);

    Object getLatitude(Continuation<? super Double> continuation);

    /**
     * Suspending accessor for the retry count, distinct from the attempt count.
     */
    Object getRetryCount(Continuation<? super Integer> continuation);

    String getDeviceId();

    int getSessionCount();

    /**
     * Time value paired with getLastSessionTime; units are whatever the caller passes.
     */
    void setLastSessionTime(long time);

    Object isSessionActive(Continuation<? super Boolean> continuation);

    long getLastSessionTime();

    /**
     * Plain setter paired with getSessionCount.
     */
    void setSessionCount(int count);

    String getLocale();

    String getRegion();

    /**
     * Reactive [Flow] of the session data.
     */
    Flow<SessionData> observeProfile();
}
