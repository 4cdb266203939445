/*
 * Wraps a layout whose ConstraintLayout root holds one FragmentContainerView. inflate builds the
 * views and calls bind, which finds the container by id and throws if it is absent. Unlike the
 * container binding that also exposes the root as contentLayout, this one keeps only the container
 * field.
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

public final class SimpleFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FragmentContainerView fragmentContainer;

    private SimpleFragmentBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is left detached without parent layout params.
     */
    public static SimpleFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root itself after a detached inflate. parent must be non-null if attachToParent is
     * true.
     */
    public static SimpleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.simpleFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException if the container id is missing, or ClassCastException if the
     * root is not a ConstraintLayout or the found view is not a FragmentContainerView.
     */
    public static SimpleFragmentBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ActionIds.fragmentContainer;
            // findChildViewById returns null when no descendant has the id or the root is not a
            // ViewGroup.
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root is cast only after the container is found.
            return new SimpleFragmentBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        // getResourceName names the missing id for the message, throwing
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
