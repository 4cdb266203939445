package app.cache.expiry;

import expiry.ExpiryStore;

import checks.NullChecks;

public final class ExpiryCheckRunner {

    private final ExpiryStore expiryChecks;

    public ExpiryCheckRunner(ExpiryStore expiryChecks) {
        NullChecks.checkNotNullParameter(expiryChecks, "expiryChecks");
        this.expiryChecks = expiryChecks;
    }

    /**
     * Each run clears the store's expiry state; nothing is checked or filtered first.
     */
    public final void runChecks() {
        expiryChecks.clearExpiry();
    }
}
