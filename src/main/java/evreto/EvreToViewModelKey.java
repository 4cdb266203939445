package evreto;

/**
 * Passes the choose artists view model name through gm.b_2.c to form a key.
 */
public final class EvreToViewModelKey implements km.a_2 {
    public static String getClassName() {
        return gm.b_2.c(EvreToViewModelName.getClassName());
    }
}
