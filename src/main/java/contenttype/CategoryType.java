/*
 * Defines a set of category labels as singletons. An abstract base holds one fixed string, and
 * each nested final subclass builds its single INSTANCE in a static initializer with a preset
 * label. Callers read that string back through getLabel(). The four kinds are empty, similar,
 * albums and content.
 */
package contenttype;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CategoryType {
    private final String label;

    private CategoryType(String label) {
        this.label = label;
    }

    /**
     * The marker argument is never read; this public constructor only forwards to the private one,
     * and every nested subclass passes null for it.
     */
    public CategoryType(String label, DefaultConstructorMarker marker) {
        this(label);
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class EmptyCategory extends CategoryType {
        public static final EmptyCategory INSTANCE;

        private EmptyCategory() {
            super("", (DefaultConstructorMarker)null);
        }

        static {
            // The instance is created when the class is first initialized, and the private
            // constructor limits further creation to code inside CategoryType.
            EmptyCategory instance = new EmptyCategory();
            INSTANCE = instance;
        }
    }

    public static final class SimilarCategory extends CategoryType {
        public static final SimilarCategory INSTANCE;

        private SimilarCategory() {
            super("similar", (DefaultConstructorMarker)null);
        }

        static {
            SimilarCategory instance = new SimilarCategory();
            INSTANCE = instance;
        }
    }

    public static final class AlbumsCategory extends CategoryType {
        public static final AlbumsCategory INSTANCE;

        private AlbumsCategory() {
            super("albums", (DefaultConstructorMarker)null);
        }

        static {
            AlbumsCategory instance = new AlbumsCategory();
            INSTANCE = instance;
        }
    }

    public static final class ContentCategory extends CategoryType {
        public static final ContentCategory INSTANCE;

        private ContentCategory() {
            // The label "content" is the same string SourceType.ContentSource uses, so a bare
            // label does not show which of the two hierarchies it came from.
            super("content", (DefaultConstructorMarker)null);
        }

        static {
            ContentCategory instance = new ContentCategory();
            INSTANCE = instance;
        }
    }
}
