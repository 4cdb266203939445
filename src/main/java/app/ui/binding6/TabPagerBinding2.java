/*
 * Gives typed access to the tab_pager layout: a ConstraintLayout root with an action button, a tab
 * strip, a title and a ViewPager2. inflate and inflateWithParent both end in bind, which resolves
 * those four children in order and throws, naming the first one that is missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ui.LayoutIds;
import ui.ViewIds;

public final class TabPagerBinding2 implements ViewBinding {

    private final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final ViewPager2 pager;

    private TabPagerBinding2(ConstraintLayout root, MaterialButton actionButton,
                             TabLayout tabLayout, TextView titleView, ViewPager2 pager) {
        this.root = root;
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the root is inflated without parent-derived layout parameters and
     * left unattached.
     */
    public static TabPagerBinding2 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Attaching is done through addView only when attachToParent is true, which then requires a
     * non-null parent.
     */
    public static TabPagerBinding2 inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabPagerBinding2 bind(View rootView) {
        // id follows the current lookup. If the button and tab strip are found but there is no
        // tab_title, id is left as tab_title and the pager is never searched.
        int id = ViewIds.tab_action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = ViewIds.tab_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = ViewIds.view_pager;
                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (pager != null) {
                        // The root cast is unchecked, so a top element other than ConstraintLayout
                        // throws ClassCastException here instead of producing a binding.
                        return new TabPagerBinding2((ConstraintLayout) rootView, actionButton, tabLayout,
                                titleView, pager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
