package app.player;

import androidx.annotation.NonNull;

import app.subscription3.SubscriptionStatus;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Reads and stores [SubscriptionStatus] values keyed by id.
 */
public interface PlayerSource {

    /**
     * Plain synchronous read, unlike the suspending status save.
     */
    long getDuration();

    /**
     * Plain synchronous readiness check.
     */
    boolean isReady();

    /**
     * Suspending save of [status] for [id].
     */
    Object prepare(@NonNull String id, @NonNull SubscriptionStatus status, @NonNull Continuation<? super Unit> continuation);

    /**
     * Reactive [Flow] of the status stored for [id].
     */
    @NonNull
    Flow<SubscriptionStatus> observeState(@NonNull String id);

}
