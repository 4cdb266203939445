/*
 * Supplies the fully qualified class name of NowPlayingViewModel as a constant string.
 */
package app.viewmodelkeys;

public final class NowPlayingViewModelName  {

    public static String getClassName() {
        return NowPlayingViewModelName.name;
    }

    private static final String name = "com.dornenix.presentation_dashboard.viewmodel.NowPlayingViewModel";
}
