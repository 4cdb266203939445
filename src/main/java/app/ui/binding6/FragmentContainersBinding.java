/*
 * View binding for the fragmentContainers layout, a ConstraintLayout root with two
 * FragmentContainerView children found by id. The rootView and the public content field hold that
 * same root object, so content is not a separate child. inflate builds the root and passes it to
 * bind, which returns the binding or throws naming the first absent container.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.LayoutIds;
import ui.ViewIds;

public final class FragmentContainersBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout content;
    public final FragmentContainerView firstFragment;
    public final FragmentContainerView secondFragment;

    private FragmentContainersBinding(ConstraintLayout rootView, ConstraintLayout content,
            FragmentContainerView firstFragment, FragmentContainerView secondFragment) {
        this.rootView = rootView;
        this.content = content;
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
    }

    public static FragmentContainersBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when both containers exist.
        ConstraintLayout content = (ConstraintLayout) rootView;
        int id = ViewIds.firstFragment;
        FragmentContainerView firstFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (firstFragment != null) {
            id = ViewIds.secondFragment;
            FragmentContainerView secondFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView,
                    id);
            if (secondFragment != null) {
                return new FragmentContainersBinding(content, content, firstFragment, secondFragment);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentContainersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainersBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout parameters here, and attaching, if requested, happens
        // through addView afterwards. The one-argument inflate passes null with false, so that
        // branch is skipped.
        View root = inflater.inflate(LayoutIds.fragmentContainers, parent, false);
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
