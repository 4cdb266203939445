/*
 * Holds string resource ids as int constants: four fixed numeric values, and four taken from the
 * generated R class for the repeat and shuffle on and off strings.
 */
package app.resources2;

import tv.garnezo.music.R;

public final class StringResIds {
    public static final int stringOne = 0x7f140203;
    public static final int stringTwo = 0x7f140204;
    public static final int stringThree = 0x7f14020a;
    public static final int stringFour = 0x7f14020b;
    /**
     * These four read R.string, so they follow that class's values, while the four above stay at
     * their written numbers.
     */
    public static final int repeatOn = R.string.repeat_on;
    public static final int repeatOff = R.string.repeat_off;
    public static final int shuffleOn = R.string.shuffle_on;
    public static final int shuffleOff = R.string.shuffle_off;
}
