/*
 * Answers isSubscribed with the Boolean that SubscriptionStatusRepository returns from
 * isCacheValid, passed through unchanged.
 */
package app.session2;

import repository2.SubscriptionStatusRepository;

public final class SubscriptionStatusUseCase {

    private final SubscriptionStatusRepository repository;

    public SubscriptionStatusUseCase(SubscriptionStatusRepository repo) {
        this.repository = repo;
    }

    public boolean isSubscribed() {
        return repository.isCacheValid();
    }
}
