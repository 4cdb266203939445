/*
 * Gives typed access to the toolbar_recycler layout: a ConstraintLayout root with an error view, a
 * progress bar, a RecyclerView and a toolbar. Both inflate paths end in bind, which resolves the
 * four children in order. It returns a binding only when all of them exist; otherwise it throws
 * with the first missing id.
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

public final class ToolbarRecyclerBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final EmbeddedError errorView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private ToolbarRecyclerBinding(ConstraintLayout root, EmbeddedError errorView,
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
     * Inflates with no parent and no attachment. The root's layout parameters are supplied by
     * whatever container later adds it.
     */
    public static ToolbarRecyclerBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The inflater uses parent only for layout parameters. addView attaches the root when
     * attachToParent is true and fails on a null parent.
     */
    public static ToolbarRecyclerBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.toolbar_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarRecyclerBinding bind(View rootView) {
        int id = ViewIds.error_view;
        EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = ViewIds.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // toolbar_recycler_view is the only id in this chain that differs from those of
                // ProgressRecyclerBinding and ToolbarPagedBinding.
                id = ViewIds.toolbar_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new ToolbarRecyclerBinding((ConstraintLayout) rootView, errorView, progressBar,
                                recyclerView, toolbar);
                    }
                }
            }
        }
        // If error_view itself is absent, id is still error_view and no later lookup runs, so the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
