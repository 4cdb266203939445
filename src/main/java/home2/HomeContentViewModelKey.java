package home2;

/**
 * Passes the home content view model name through gm.b_2.c to form a key.
 */
public final class HomeContentViewModelKey implements km.a_2 {
    public static String getClassName() {
        return gm.b_2.c(HomeContentViewModelName.getClassName());
    }
}
