package home2;

/**
 * Passes that view model's name through gm.b_2.c to form a key.
 */
public final class LikedAndFollowedIdsViewModelKey implements km.a_2 {
    public static String getClassName() {
        return gm.b_2.c(LikedAndFollowedIdsViewModelName.getClassName());
    }
}
