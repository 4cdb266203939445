/*
 * Package-private final class with only an empty constructor and no state.
 */
package app.math;

final class ReservedMarker {
    ReservedMarker() {
    }
}
