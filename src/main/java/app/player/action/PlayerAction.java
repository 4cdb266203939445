/*
 * A closed set of player actions. The private constructor lets only the nested classes extend it,
 * and each one exposes a single shared INSTANCE whose fixed name string is read through getName.
 */
package app.player.action;

public abstract class PlayerAction {
    private final String name;

    private PlayerAction(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public static final class NextAction extends PlayerAction {
        public static final NextAction INSTANCE = new NextAction();

        private NextAction() {
            super("ACTION_NEXT");
        }
    }

    public static final class PreviousAction extends PlayerAction {
        public static final PreviousAction INSTANCE = new PreviousAction();

        private PreviousAction() {
            super("ACTION_PREVIOUS");
        }
    }
}
