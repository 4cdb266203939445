/*
 * Gives typed access to the frame_recycler layout, a FrameLayout root with an error view and a
 * RecyclerView. Both inflate entry points end in bind, which resolves the error view and then the
 * list, and returns only when both exist.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevia.presentation_common.commonui.EmbeddedError;

import ui.LayoutIds;
import ui.ViewIds;

public final class FrameRecyclerBinding implements ViewBinding {

    private final FrameLayout root;
    public final EmbeddedError errorView;
    public final RecyclerView recyclerView;

    private FrameRecyclerBinding(FrameLayout root, EmbeddedError errorView,
                                 RecyclerView recyclerView) {
        this.root = root;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's own layout parameters are not applied until some
     * container adds it.
     */
    public static FrameRecyclerBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, since addView is called on it
     * directly.
     */
    public static FrameRecyclerBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.frame_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameRecyclerBinding bind(View rootView) {
        int id = ViewIds.error_view;
        EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = ViewIds.frame_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new FrameRecyclerBinding((FrameLayout) rootView, errorView,
                        recyclerView);
            }
        }
        // If the error view is missing, id still holds error_view and the list is never looked up.
        // If only the list is missing, id is frame_recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
