/*
 * View binding for the tabPager layout: a ConstraintLayout root containing a TabLayout, a Toolbar
 * and a ViewPager2. inflate creates the root and hands it to bind, which returns the three views
 * as public fields or throws naming the first one missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.raltevia.presentation_common.commonui.Toolbar;

import ui.LayoutIds;
import ui.ViewIds;

public final class TabPagerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 pager;

    private TabPagerBinding(ConstraintLayout rootView, TabLayout tabLayout, Toolbar toolbar, ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public static TabPagerBinding bind(View rootView) {
        // Lookups go tab layout, toolbar, pager, with id reset before each, so the exception names
        // the earliest absent view. If both toolbar and pager are missing, only toolbar is
        // reported.
        int id = ViewIds.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = ViewIds.pager;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    return new TabPagerBinding((ConstraintLayout) rootView, tabLayout, toolbar, pager);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TabPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the root bind expects. With
        // attachToParent true the root is added by hand, and parent must then be non-null.
        View root = inflater.inflate(LayoutIds.tabPager, parent, false);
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
