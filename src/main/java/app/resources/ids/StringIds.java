/*
 * Declares one fixed int constant named for the app name string.
 */
package app.resources.ids;

public final class StringIds {
    public static final int stringAppName = 2131820550;
}
