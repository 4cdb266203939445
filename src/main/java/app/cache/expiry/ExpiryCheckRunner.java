/*
 * Runs expiry checks by handing each runChecks call to the injected ExpiryStore's clearExpiry, and
 * the constructor rejects a null store with an exception.
 */
package app.cache.expiry;

import expiry.ExpiryStore;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiryCheckRunner {

    private final ExpiryStore expiryChecks;

    public ExpiryCheckRunner(ExpiryStore expiryChecks) {
        Intrinsics.checkNotNullParameter(expiryChecks, "expiryChecks");
        this.expiryChecks = expiryChecks;
    }

    public final void runChecks() {
        expiryChecks.clearExpiry();
    }
}
