package auth.gateway;

import kotlinx.coroutines.flow.Flow;

import model.User;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Persistent session state: login status, session token and the current user.
 */
public interface SessionStore {

    /**
     * True when a user session is active; the other members hold that session's token, status,
     * user and retry count.
     */
    boolean isLoggedIn();

    String getSessionToken();

    Flow<User> observeUser();

    int getStatus();

    /**
     * Suspending save; returns COROUTINE_SUSPENDED while pending, otherwise completes with Unit.
     */
    Object saveUser(User user, Continuation<? super Unit> continuation);

    int logout();

    void setStatus(int operatorId);
}
