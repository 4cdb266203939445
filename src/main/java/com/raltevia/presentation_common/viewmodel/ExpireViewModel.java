/*
 * ViewModel whose only action, expire, forwards to the injected ExpiryCheckRunner's runChecks; it
 * holds no state beyond that runner.
 */
package com.raltevia.presentation_common.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import app.cache.expiry.ExpiryCheckRunner;

public final class ExpireViewModel extends ViewModel {
    private final ExpiryCheckRunner expireUseCase;

    public final void expire() {
        this.expireUseCase.runChecks();
    }

    public ExpireViewModel(@NonNull ExpiryCheckRunner expireDatabaseUseCase) {
        super();
        this.expireUseCase = expireDatabaseUseCase;
    }
}
