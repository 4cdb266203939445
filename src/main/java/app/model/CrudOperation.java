/*
 * Models the four CRUD operations as singleton subclasses, each carrying a lowercase label,
 * "list", "create", "delete" or "update", that getValue returns. Callers take the instance field
 * of a nested class, since every nested constructor is private.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CrudOperation {
    private final String name;
    /**
     * Private, so code outside this class reaches it only through the public two-argument
     * constructor, which ignores its marker.
     */
    private CrudOperation(String str) {
        this.name = str;
    }

    // Used by the nested operations, which pass null as the marker
    public CrudOperation(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    /**
     * Returns the label exactly as passed in; for example DeleteOperation.instance gives "delete".
     * Final, so subclasses cannot change it.
     */
    public final String getValue() {
        return this.name;
    }


    public static final class ListOperation extends CrudOperation {

        public static final ListOperation instance;

        static {
            // Built when the class is first initialized; the JVM runs this block once, so instance
            // is one shared object and comparing against it by identity works.
            ListOperation listOperation = new ListOperation();
            instance = listOperation;
        }
        private ListOperation() {
            super("list", null);
        }
    }

    public static final class CreateOperation extends CrudOperation {

        public static final CreateOperation instance;

        static {
            CreateOperation createOperation = new CreateOperation();
            instance = createOperation;
        }

        private CreateOperation() {
            super("create", null);
        }
    }

    public static final class DeleteOperation extends CrudOperation {

        public static final DeleteOperation instance;

        static {
            DeleteOperation deleteOperation = new DeleteOperation();
            instance = deleteOperation;
        }

        private DeleteOperation() {
            super("delete", null);
        }
    }

    public static final class UpdateOperation extends CrudOperation {

        public static final UpdateOperation instance;

        static {
            UpdateOperation updateOperation = new UpdateOperation();
            instance = updateOperation;
        }

        private UpdateOperation() {
            super("update", null);
        }
    }
}
