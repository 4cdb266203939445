/*
 * Gives typed access to the toolbar_paged layout, a ConstraintLayout root with an error view, a
 * progress bar, a RecyclerView and a toolbar. inflate and inflateWithParent build the tree and
 * pass it to bind. bind finds the four children in that order and either returns a binding with
 * all fields set or throws, naming the first one it could not find.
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

public final class ToolbarPagedBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final EmbeddedError errorView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private ToolbarPagedBinding(ConstraintLayout root, EmbeddedError errorView,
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
     * With a null parent no layout parameters are built for the root and nothing is attached.
     */
    public static ToolbarPagedBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Passing attachToParent as true makes addView run on parent, so parent must then be non-null.
     */
    public static ToolbarPagedBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.toolbar_paged, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarPagedBinding bind(View rootView) {
        int id = ViewIds.error_view;
        EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = ViewIds.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The lookup chain is the same as ProgressRecyclerBinding's except for this list
                // id, paged_recycler_view.
                id = ViewIds.paged_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // Reached only after four non-null lookups. The root must be a
                        // ConstraintLayout or the cast throws.
                        return new ToolbarPagedBinding((ConstraintLayout) rootView, errorView, progressBar,
                                recyclerView, toolbar);
                    }
                }
            }
        }
        // For example, if only the toolbar is missing, id is toolbar and the message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
