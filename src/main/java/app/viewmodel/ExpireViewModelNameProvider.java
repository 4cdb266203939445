package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import providers.ValueFactory;

/**
 * Provides the expire view model's key, checked for null.
 */
public final class ExpireViewModelNameProvider implements ValueFactory {
    /**
     * Passes the name through a null check before handing it to the injection graph, which
     * requires non-null values.
     */
    public static String getClassName() {
        return Intrinsics.checkNotNull(ExpireViewModelName.getClassName());
    }
}
