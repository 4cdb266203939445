/*
 * View binding for the errorRecycler layout: a FrameLayout root holding an EmbeddedError and a
 * RecyclerView, found by id in bind after inflate creates the root. bind throws a
 * NullPointerException naming the missing view instead of returning a partial binding.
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

public final class ErrorRecyclerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final EmbeddedError errorView;
    public final RecyclerView recyclerView;

    private ErrorRecyclerBinding(FrameLayout rootView, EmbeddedError errorView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
    }

    public static ErrorRecyclerBinding bind(View rootView) {
        int id = ViewIds.errorView;
        EmbeddedError errorView = (EmbeddedError) ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            // The recycler is looked up under ViewIds.errorRecyclerView, not ViewIds.recyclerView,
            // so the layout must give it that id.
            id = ViewIds.errorRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new ErrorRecyclerBinding((FrameLayout) rootView, errorView, recyclerView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ErrorRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root passed to bind. When
        // attachToParent is true the root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.errorRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
