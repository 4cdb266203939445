/*
 * Binds the loadable_list layout's progress indicator, refresh container and list to typed fields.
 * bind checks progressIndicator, swipeRefresh and recyclerView in that order and throws a
 * NullPointerException naming the first id it cannot find. The inflate overloads inflate the
 * layout detached, attach it only when asked, then pass the root to bind. The root must be a
 * ConstraintLayout for bind's cast to pass.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.garnezo.music.R;

/**
 * ViewBinding for a home tab list: progress bar over a pull-to-refresh list (layout loadable_list).
 */
public final class LoadableListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearProgressIndicator progressIndicator;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    private LoadableListBinding(ConstraintLayout rootView, LinearProgressIndicator progressIndicator, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    /**
     * Each later lookup runs only after the earlier ones succeed, so one call reports at most one
     * missing id.
     */
    public static LoadableListBinding bind(View rootView) {
        int id;
        id = R.id.progressIndicator;
        LinearProgressIndicator progressIndicator = ((LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id));
        if (progressIndicator == null) {
            return missing(rootView, id);
        }
        id = R.id.swipeRefresh;
        // A view with this id but a different type throws ClassCastException rather than the
        // missing-view error.
        SwipeRefreshLayout swipeRefresh = ((SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id));
        if (swipeRefresh == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView;
        // findChildViewById searches the children of rootView, so this finds the list wherever it
        // sits in the layout, including inside swipeRefresh.
        RecyclerView recyclerView = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        // This throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new LoadableListBinding((ConstraintLayout) rootView, progressIndicator, swipeRefresh, recyclerView);
    }

    // id holds the lookup that returned null, so the exception names that view.
    private static LoadableListBinding missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the id that failed, which id was set to just
        // before the lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LoadableListBinding inflate(LayoutInflater inflater) {
        // A null parent is safe here, because attachToParent is false.
        return inflate(inflater, null, false);
    }

    public static LoadableListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root itself, so bind receives the right view even
        // when a parent is given.
        View root = inflater.inflate(R.layout.loadable_list, parent, false);
        // Setting attachToParent with a null parent throws a NullPointerException.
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
