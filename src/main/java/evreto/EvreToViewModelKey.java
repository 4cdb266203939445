package evreto;

/**
 * Passes the choose artists view model name through Preconditions.checkNotNullFromProvides to form a key.
 */
public final class EvreToViewModelKey {
    public static String getClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(EvreToViewModelName.getClassName());
    }
}
