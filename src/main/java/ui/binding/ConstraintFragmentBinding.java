/*
 * Binds a ConstraintLayout root that holds one FragmentContainerView, and checks that the
 * container is present. Both inflate overloads create the CONSTRAINT_FRAGMENT layout and pass its
 * root to bind, which casts the root and looks the child up by ID. A binding is only built once
 * both views are found, so its fields are never null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for the {@code CONSTRAINT_FRAGMENT} layout.
 *
 * <p>This provides access to views in a ConstraintLayout with one child FragmentContainerView.
 */
@SuppressWarnings("unused")
public final class ConstraintFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind passes the one root view into both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ConstraintFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.CONSTRAINT_FRAGMENT, parent, false);
        // parent must be non-null on this path, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The cast runs before the child lookup, so a root of another type throws
        // ClassCastException before any missing child can be reported.
        ConstraintLayout container = (ConstraintLayout) rootView;

        id = ViewIds.FRAGMENT_CONTAINER;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        // The message is built from the resource name of the ID just searched, so it names the
        // view that is absent.
        if (fragmentContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id)));
        }

        return new ConstraintFragmentBinding(
                (ConstraintLayout) rootView,
                container,
                fragmentContainer);
    }
}
