package app.search.viewmodel;

/**
 * Map key derived from the browse view model class name.
 */
public final class BrowseViewModelKey implements km.a_2 {
    public static String key() {
        return gm.b_2.c(BrowseViewModelClassName.className());
    }
}
