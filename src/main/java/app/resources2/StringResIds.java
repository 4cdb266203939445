package app.resources2;

/**
 * Holds int string resource ids that the shown code never reads.
 */
public final class StringResIds {
    public static final int stringOne = 0x7f140203;
    public static final int stringTwo = 0x7f140204;
    public static final int stringThree = 0x7f14020a;
    public static final int stringFour = 0x7f14020b;
}
