/*
 * Returns, as the package id, the long that SubscriptionStatusRepository gives from
 * getLastCheckedMillis, passed through unchanged.
 */
package app.session2;

import repository2.SubscriptionStatusRepository;

public final class SubscriptionPackageUseCase {

    private final SubscriptionStatusRepository repository;

    public SubscriptionPackageUseCase(SubscriptionStatusRepository repo) {
        this.repository = repo;
    }

    public long getPackageId() {
        return repository.getLastCheckedMillis();
    }
}
