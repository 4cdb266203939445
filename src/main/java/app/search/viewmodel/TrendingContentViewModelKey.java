package app.search.viewmodel;

/**
 * Map key derived from the trending content view model class name.
 */
public final class TrendingContentViewModelKey implements km.a_2 {
    public static String key() {
        return gm.b_2.c(TrendingContentViewModelClassName.className());
    }
}
