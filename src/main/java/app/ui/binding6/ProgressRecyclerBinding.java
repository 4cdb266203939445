/*
 * Gives typed access to the progress_recycler layout: a ConstraintLayout root holding an error
 * view, a progress bar, a RecyclerView and a toolbar. Both inflate entry points funnel into bind,
 * which resolves those four children in order. It returns a fully populated binding or throws,
 * naming the first child that is missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevia.presentation_common.commonui.EmbeddedError;
import com.raltevia.presentation_common.commonui.Toolbar;

import ui.LayoutIds;
import ui.ViewIds;

public final class ProgressRecyclerBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final EmbeddedError errorView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private ProgressRecyclerBinding(ConstraintLayout root, EmbeddedError errorView,
                                    ProgressBar progressBar, RecyclerView recyclerView,
                                    Toolbar toolbar) {
        this.root = root;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout parameters come only from whichever container
     * later adds getRoot.
     */
    public static ProgressRecyclerBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The inflater never attaches. addView does so when attachToParent is true, and a null parent
     * then throws.
     */
    public static ProgressRecyclerBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.progress_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressRecyclerBinding bind(View rootView) {
        int id = ViewIds.error_view;
        EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = ViewIds.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // progress_recycler_view is the one id here not shared with ToolbarPagedBinding
                // and ToolbarRecyclerBinding, which otherwise look up the same four child types
                // under the same ids.
                id = ViewIds.progress_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new ProgressRecyclerBinding((ConstraintLayout) rootView, errorView,
                                progressBar, recyclerView, toolbar);
                    }
                }
            }
        }
        // Example: with the error view and progress bar present but no list, id is
        // progress_recycler_view and the toolbar is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
