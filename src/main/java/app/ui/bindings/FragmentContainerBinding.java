/*
 * Wraps a layout whose ConstraintLayout root holds one FragmentContainerView. inflate builds the
 * views and calls bind, which casts the root and finds the container by id, throwing if it is
 * missing. The root is exposed through getRoot and also as contentLayout, which hold one object.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.ActionIds;
import ui.LayoutIds;

public final class FragmentContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final FragmentContainerView fragmentContainer;

    /**
     * rootView and contentLayout receive the same object from bind.
     */
    private FragmentContainerBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent layout params and stays detached.
     */
    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root itself after a detached inflate. parent must be non-null when attachToParent
     * is true.
     */
    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContainerBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException ahead of any missing-id check.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ActionIds.fragmentContainer;
            // Returns null if no descendant has this id, which sends control to the exception
            // below.
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new FragmentContainerBinding((ConstraintLayout) rootView, contentLayout,
                    fragmentContainer);
        }
        // getResourceName names the missing id for the message. It throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
