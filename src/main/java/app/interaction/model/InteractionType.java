/*
 * Stands for a user action as one of four singleton subclasses, in two opposite pairs: follow and
 * unfollow, like and unlike. Each one carries the fixed lowercase string that getValue returns.
 */
package app.interaction.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class InteractionType {
    private final String label;

    private InteractionType(String str) {
        this.label = str;
    }

    /**
     * Each subclass goes through this overload with a null marker, so the label is always one of
     * the four fixed strings.
     */
    public InteractionType(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    public final String getValue() {
        return this.label;
    }

    public static final class Follow extends InteractionType {
        public static final Follow INSTANCE = new Follow();

        private Follow() {
            super("follow", null);
        }
    }

    public static final class Like extends InteractionType {
        public static final Like INSTANCE = new Like();

        private Like() {
            super("like", null);
        }
    }

    /**
     * Its value, "unfollow", is the opposite of Follow's "follow". Unlike pairs with Like the same
     * way.
     */
    public static final class Unfollow extends InteractionType {
        public static final Unfollow INSTANCE = new Unfollow();

        private Unfollow() {
            super("unfollow", null);
        }
    }

    public static final class Unlike extends InteractionType {
        public static final Unlike INSTANCE = new Unlike();

        private Unlike() {
            super("unlike", null);
        }
    }
}
