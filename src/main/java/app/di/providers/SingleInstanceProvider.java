/*
 * Memoizes a delegate Provider with double-checked locking on a volatile field: wrap returns an
 * existing instance of this class unchanged, and get calls the delegate at most once under the
 * lock, stores the result and drops the delegate. resolveRecursive guards against a reentrant get
 * yielding a second, different object.
 */
package app.di.providers;

import javax.inject.Provider;

/**
 * Wraps a provider and caches the first value it returns.
 */
public final class SingleInstanceProvider<T> implements Provider<T> {
    /**
     * A private sentinel that no delegate can return, so a null result from the delegate still
     * counts as cached and is never fetched twice.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private SingleInstanceProvider(Provider<T> provider) {
        this.provider = provider;
    }

    public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
        ProviderPreconditions.checkNonNull(provider);
        if (provider instanceof SingleInstanceProvider) {
            return provider;
        }
        return new SingleInstanceProvider<>(provider);
    }

    @Override
    public T get() {
        Object localInstance = instance;
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = instance;
                if (localInstance == UNINITIALIZED) {
                    Provider<T> providerTmp = provider;

                    localInstance = providerTmp.get();
                    // The field is read again because a reentrant get on this thread may have
                    // stored a value while the delegate ran; an identical object passes, a
                    // different one throws.
                    instance = resolveRecursive(instance, localInstance);

                    // Once a value is stored the delegate is unreachable from get, so clearing it
                    // lets it be collected.
                    provider = null;
                }
            }
        }
        @SuppressWarnings("unchecked")
        T result = (T) localInstance;
        return result;
    }

    private static Object resolveRecursive(Object instance, Object newInstance) {
        if (instance == UNINITIALIZED || (instance == newInstance)) {
            return newInstance;
        }

        throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                        + "different results: "
                        + instance
                        + " & "
                        + newInstance
                        + ". This is likely due to a circular dependency.");
    }
}
