package app.reflect;

import androidx.annotation.NonNull;

/**
 * Exposes a runtime [Class].
 */
public interface ClassProvider {

    /**
     * Runtime class provided by this instance.
     */
    @NonNull
    Class<?> getType();

}
