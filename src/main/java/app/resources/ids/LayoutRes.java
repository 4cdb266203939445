/*
 * Declares four fixed int constants, each named for a layout, grouped in one holder.
 */
package app.resources.ids;

public final class LayoutRes {
    public static final int layoutDetail = 2131558428;
    public static final int layoutList = 2131558505;
    public static final int layoutFooter = 2131558508;
    public static final int layoutMain = 2131558524;
}
