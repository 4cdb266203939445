/*
 * Defaults is a stateless singleton; the private constructor leaves INSTANCE as the only way to
 * reach it from outside.
 */
package app.music;

public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();

    private Defaults() { }
}
