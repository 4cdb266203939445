/*
 * Static null checks for dependency providers: requireSet throws IllegalStateException naming the
 * type, while the other two throw NullPointerException, one with a fixed message.
 */
package app.di.providers;

import java.util.Objects;

public final class ProviderPreconditions {

    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }


    public static <T> T checkNonNull(T provider) {
        return Objects.requireNonNull(provider);
    }


    public static <T> T checkNonNullProvided(T provided) {
        return Objects.requireNonNull(provided,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
