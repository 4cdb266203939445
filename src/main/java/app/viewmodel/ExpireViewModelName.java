package app.viewmodel;

/**
 * Supplies the fully qualified name of the expire view model, used as its key.
 */
public final class ExpireViewModelName {
    /**
     * The key must match the view model's fully qualified name exactly, or the lookup by key finds
     * nothing.
     */
    public static String getClassName() {
        return "com.raltevia.presentation_common.viewmodel.ExpireViewModel";
    }
}
