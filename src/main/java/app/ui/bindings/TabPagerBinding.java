/*
 * Wraps a layout whose ConstraintLayout root holds an error view, a loading bar, a tab strip, a
 * toolbar, a title text and a ViewPager2. inflate builds the views and calls bind, which casts the
 * root first and then finds each child by id in a fixed order, throwing on the first one missing.
 * The root is exposed both by getRoot and as contentLayout, which hold one object.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.raltevia.presentation_common.commonui.EmbeddedError;
import com.raltevia.presentation_common.commonui.Toolbar;

import ui.ActionIds;
import ui.LayoutIds;

public final class TabPagerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    /**
     * EmbeddedError and Toolbar are custom view types imported from a shared UI package, not
     * platform widgets.
     */
    public final EmbeddedError errorView;

    public final ProgressBar loadingBar;

    public final TabLayout tabStrip;

    public final Toolbar toolbar;

    public final TextView titleView;

    public final ViewPager2 viewPager;

    /**
     * rootView and contentLayout receive the same object from bind.
     */
    private TabPagerBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            EmbeddedError errorView, ProgressBar loadingBar, TabLayout tabStrip, Toolbar toolbar,
            TextView titleView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.loadingBar = loadingBar;
        this.tabStrip = tabStrip;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with false leaves the root detached and without parent layout params.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root itself if asked. parent must be non-null in that case,
     * or addView throws NullPointerException.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tabPager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child, or ClassCastException if the
     * root or a found view has an unexpected type.
     */
    public static TabPagerBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // before any missing-id check.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ActionIds.errorView;
            // findChildViewById returns null when no descendant has the id or the root is not a
            // ViewGroup.
            EmbeddedError errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = ActionIds.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = ActionIds.tabStrip;
            TabLayout tabStrip = ViewBindings.findChildViewById(rootView, id);
            if (tabStrip == null) {
                break missingId;
            }

            id = ActionIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ActionIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ActionIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new TabPagerBinding((ConstraintLayout) rootView, contentLayout, errorView,
                    loadingBar, tabStrip, toolbar, titleView, viewPager);
        }
        // getResourceName gives the missing id's full name, or throws Resources.NotFoundException
        // for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
