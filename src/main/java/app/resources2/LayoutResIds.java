/*
 * Holds two fixed layout resource ids as public int constants.
 */
package app.resources2;

public final class LayoutResIds {
    public static final int layoutOne = 0x7f0d006f;
    public static final int layoutTwo = 0x7f0d0099;
}
