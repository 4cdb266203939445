/*
 * Declares three int mode constants with the values 0, 1 and 2.
 */
package app.resources.ids;

public class BindingVariables {

    public static final int MODE_NONE = 0;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;
}
