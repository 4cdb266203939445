package app.viewmodel;


/**
 * Provides the expire view model's key, checked for null.
 */
public final class ExpireViewModelNameProvider {
    /**
     * Passes the name through a null check before handing it to the injection graph, which
     * requires non-null values.
     */
    public static String getClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ExpireViewModelName.getClassName());
    }
}
