/*
 * Binds the pager_tabs layout's pager and tab strip to typed fields. bind looks up viewPager and
 * then tabLayout, throwing a NullPointerException named after the first absent id. The two inflate
 * overloads inflate the layout, add it to parent only on request, and return bind's result. bind
 * casts the root to ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.garnezo.music.R;

/**
 * ViewBinding for a pager with its tab indicator (layout pager_tabs).
 */
public final class PagerTabsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    private PagerTabsBinding(ConstraintLayout rootView, ViewPager2 viewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    /**
     * viewPager is checked first, so a layout missing both views reports viewPager.
     */
    public static PagerTabsBinding bind(View rootView) {
        int id;
        id = R.id.viewPager;
        // A view of another type under this id throws ClassCastException instead of reaching
        // missing.
        ViewPager2 viewPager = ((ViewPager2) ViewBindings.findChildViewById(rootView, id));
        if (viewPager == null) {
            return missing(rootView, id);
        }
        id = R.id.tabLayout;
        TabLayout tabLayout = ((TabLayout) ViewBindings.findChildViewById(rootView, id));
        if (tabLayout == null) {
            return missing(rootView, id);
        }
        // A layout root that is not a ConstraintLayout fails here with ClassCastException.
        return new PagerTabsBinding((ConstraintLayout) rootView, viewPager, tabLayout);
    }

    // id holds the lookup that returned null, so the exception names that view.
    private static PagerTabsBinding missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // Always throws; the return type lets bind return the call on each failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PagerTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PagerTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, but the view is not attached, so the layout root rather
        // than parent reaches bind.
        View root = inflater.inflate(R.layout.pager_tabs, parent, false);
        // parent must not be null when this is true.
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
