/*
 * Names one compile-time int constant; callers inline its value when compiled.
 */
package app.ui.values;

public final class DrawableRes {
  public static final int placeholderIcon = 2131231732;
}
