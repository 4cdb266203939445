/*
 * Holds two fixed image resource ids as public int constants.
 */
package app.resources2;

public final class ImageResIds {
    public static final int imageOne = 0x7f0803eb;
    public static final int imageTwo = 0x7f0803ed;
}
