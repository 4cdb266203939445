package app.resources;

/**
 * View ids handed on from the libraries' R.
 */
public final class IdRes {
    /** The sheet container inside Material's BottomSheetDialog. */
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;

    private IdRes() {
    }
}
