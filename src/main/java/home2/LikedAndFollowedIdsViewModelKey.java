package home2;

/**
 * Passes that view model's name through Preconditions.checkNotNullFromProvides to form a key.
 */
public final class LikedAndFollowedIdsViewModelKey {
    public static String getClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(LikedAndFollowedIdsViewModelName.getClassName());
    }
}
