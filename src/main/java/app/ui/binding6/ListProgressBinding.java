/*
 * Binds the listProgress layout by finding its three children under a ConstraintLayout root and
 * exposing them as public fields. It has the same shape as EmbeddedErrorListBinding but looks the
 * recycler up under ViewIds.listRecyclerView. inflate creates the root without attaching and hands
 * it to bind.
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

import ui.LayoutIds;
import ui.ViewIds;

/**
 * ViewBinding for a list progress layout (error view + progress bar + recycler view).
 */
public final class ListProgressBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EmbeddedError errorView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    private ListProgressBinding(ConstraintLayout rootView, EmbeddedError errorView, ProgressBar progressBar,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static ListProgressBinding bind(View rootView) {
        // Each lookup overwrites id first, so when a check fails, the resource name in the
        // exception is that of the absent view. With the error view and progress bar present but
        // no listRecyclerView child, the message names listRecyclerView.
        int id = ViewIds.errorView;
        EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = ViewIds.listRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root is cast only after all children are found, so a wrong root type
                    // shows up as ClassCastException, not as the missing-view error.
                    return new ListProgressBinding((ConstraintLayout) rootView, errorView, progressBar,
                            recyclerView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind sees the layout root; attaching afterwards needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.listProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
