/*
 * Supplies a navigation action that carries no arguments, built by the shared factory from a
 * single fixed action id.
 */
package app.navigation2;

import resources.ActionIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class ActionOnlyDirectionsHolder {
  /**
   * Factory for constructing ActionOnlyNavDirections.
   */
  public static final ActionOnlyDirectionsFactory factory = new ActionOnlyDirectionsFactory();

  public static final class ActionOnlyDirectionsFactory {
    private ActionOnlyDirectionsFactory() {}

    public final NavDirections create() {
      // Each call builds a new object, and only the action id is carried.
      return new ActionOnlyNavDirections(ActionIds.ACTION_ONLY);
    }
  }
}
