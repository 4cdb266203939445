/*
 * Saves a string through a MobileNumberStore's suspending saveMobileNumber and exposes it as a
 * Unit-returning suspend call.
 */
package app.preference;

import app.session.MobileNumberStore;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class PinSaver {

    private final MobileNumberStore repo;

    public PinSaver(MobileNumberStore repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    public final Object savePin(String pin, Continuation<? super Unit> continuation) {
        Object result = repo.saveMobileNumber(pin, continuation);
        // If the store suspended, the COROUTINE_SUSPENDED marker is passed up so the caller
        // suspends too; otherwise the store's result is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
