package home2;

/**
 * Passes the home content view model name through Preconditions.checkNotNullFromProvides to form a key.
 */
public final class HomeContentViewModelKey {
    public static String getClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(HomeContentViewModelName.getClassName());
    }
}
