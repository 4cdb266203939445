/*
 * Four ascending int id arrays and four index constants; entries repeat across arrays, for example
 * 2130968771 is in both mainIds and altIds, and 2130968805 is the last entry of both extraIds and
 * altIds.
 */
package app.cast.session;

/** Attribute id arrays and indices into them. */
public final class StyleableIds {
    public static final int startIndex = 0;
    /**
     * mainIds holds 27 entries, so 18, 20 and 23 all fall inside its range, at the values ending
     * 794, 796 and 799.
     */
    public static final int indexFirst = 18;
    public static final int indexSecond = 20;
    public static final int indexThird = 23;

    public static final int[] mainIds = new int[]{
            2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766,
            2130968767, 2130968771, 2130968774, 2130968775, 2130968776, 2130968777,
            2130968781, 2130968786, 2130968789, 2130968790, 2130968791, 2130968793,
            2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799,
            2130968801, 2130968802, 2130968803};

    public static final int[] extraIds = new int[]{
            2130968769, 2130968770, 2130968772, 2130968773, 2130968780, 2130968805};

    public static final int[] altIds = new int[]{
            2130968768, 2130968771, 2130968774, 2130968775, 2130968781, 2130968783,
            2130968784, 2130968785, 2130968787, 2130968789, 2130968790, 2130968791,
            2130968792, 2130968793, 2130968800, 2130968801, 2130968802, 2130968803,
            2130968804, 2130968805};

    public static final int[] singleIds = new int[]{2130968778, 2130968782, 2130968788};
}
