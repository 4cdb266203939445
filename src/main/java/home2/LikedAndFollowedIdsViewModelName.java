/*
 * Supplies the view model class name that LikedAndFollowedIdsViewModelKey returns as its key.
 */
package home2;

public final class LikedAndFollowedIdsViewModelName {
    public static String getClassName() {
        return "com.dornenix.presentaion_home.viewmodels.GetAllLikedAndFollowedIdsViewModel";
    }
}
