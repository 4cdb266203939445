package app.strings;

import dagger.internal.Preconditions;

/**
 * Builds view-model map keys: the key is the view model's class name, checked non-null like the
 * other key providers do.
 */
public final class StringKeys {
    private StringKeys() {
    }

    public static String keyOf(String className) {
        return Preconditions.checkNotNullFromProvides(className);
    }
}
