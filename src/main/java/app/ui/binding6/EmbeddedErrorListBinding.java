/*
 * View binding for the embeddedErrorList layout, whose ConstraintLayout root must contain an
 * EmbeddedError, a ProgressBar and a RecyclerView. The one-argument inflate delegates with no
 * parent and no attaching. inflate hands the new root to bind, which returns the three views or
 * throws naming the first missing one.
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

public final class EmbeddedErrorListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EmbeddedError errorView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    private EmbeddedErrorListBinding(ConstraintLayout rootView, EmbeddedError errorView, ProgressBar progressBar,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static EmbeddedErrorListBinding bind(View rootView) {
        // Lookups run in a fixed order with id updated before each, so the thrown message names
        // the first absent view, such as the progress bar when the error view exists but the
        // progress bar does not.
        int id = ViewIds.errorView;
        EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = ViewIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    return new EmbeddedErrorListBinding((ConstraintLayout) rootView, errorView, progressBar,
                            recyclerView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static EmbeddedErrorListBinding inflate(LayoutInflater inflater) {
        // With a null parent, no container supplies layout parameters, and passing false means
        // addView is never reached, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    public static EmbeddedErrorListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.embeddedErrorList, parent, false);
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
