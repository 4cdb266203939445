/*
 * Wraps a layout whose ConstraintLayout root holds a RecyclerView and a ViewPager2. inflate builds
 * the views and calls bind, which finds the list and then the pager by id, throwing on the first
 * one missing. The one-argument inflate passes no parent.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ui.ActionIds;
import ui.LayoutIds;

public final class PagerListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up under the recyclerView id, not the itemList id other layouts use.
     */
    public final RecyclerView itemList;

    /**
     * Looked up under the listPager id, not the plain viewPager id.
     */
    public final ViewPager2 viewPager;

    private PagerListBinding(ConstraintLayout rootView, RecyclerView itemList, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with false leaves the root detached and without parent layout params.
     */
    public static PagerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root itself after a detached inflate. parent must be non-null when attachToParent
     * is true.
     */
    public static PagerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pagerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child, or ClassCastException if the
     * root is not a ConstraintLayout or a found view has another type.
     */
    public static PagerListBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ActionIds.recyclerView;
            // findChildViewById returns null if no descendant has the id or the root is not a
            // ViewGroup.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ActionIds.listPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after both children are found.
            return new PagerListBinding((ConstraintLayout) rootView, itemList, viewPager);
        }
        // getResourceName names the missing id, throwing Resources.NotFoundException for an
        // unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
