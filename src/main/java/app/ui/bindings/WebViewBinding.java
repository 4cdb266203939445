/*
 * Wraps a layout whose LinearLayout root holds a toolbar and a WebView. inflate builds the views
 * and calls bind, which finds the toolbar and then the web view by id, throwing on the first one
 * missing. Both are kept in public final fields, and the one-argument inflate passes no parent.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevia.presentation_common.commonui.Toolbar;

import ui.ActionIds;
import ui.LayoutIds;

public final class WebViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * This Toolbar is a custom view type from a shared UI package, not the platform or androidx
     * toolbar.
     */
    public final Toolbar toolbar;

    public final WebView webView;

    private WebViewBinding(LinearLayout rootView, Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing null and false leaves the root detached and without parent layout params.
     */
    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root itself after a detached inflate. parent must be non-null when attachToParent
     * is true.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.webView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child, or ClassCastException if the
     * root is not a LinearLayout or a found view has another type.
     */
    public static WebViewBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ActionIds.toolbar;
            // findChildViewById returns null when no descendant has the id or the root is not a
            // ViewGroup.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ActionIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast only after both children are found.
            return new WebViewBinding((LinearLayout) rootView, toolbar, webView);
        }
        // getResourceName names the missing id, throwing Resources.NotFoundException for an
        // unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
