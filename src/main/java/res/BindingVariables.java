package res;

/**
 * Data-binding variable ids (the BR constants) of the auth screen bindings.
 */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int all = _all;
    public static final int loading = 1;
    public static final int viewModel = 2;

    private BindingVariables() {
    }
}
