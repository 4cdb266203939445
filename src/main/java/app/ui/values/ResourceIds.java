/*
 * Names four compile-time int constants; each is inlined into the code that reads it.
 */
package app.ui.values;

public final class ResourceIds {
  public static final int headerLayout = 2131558436;

  public static final int itemLayout = 2131558469;

  public static final int footerLayout = 2131558471;

  public static final int emptyLayout = 2131558536;
}
