package credentials;

/**
 * Marker with no fields, used where an options value is required.
 */
public final class NoOptions implements m7.a_2 {
}
