/*
 * Turns the inflated payment page layout into typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up the three required children by id and stores them, with
 * the root, in a new instance. A missing child makes bind throw instead of returning a partial
 * binding, so every public field is non-null once an instance exists.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.raltevia.presentation_common.commonui.Toolbar;

import tv.garnezo.music.R;

/**
 * Binding of the JazzCash payment web view: a toolbar whose back button leaves the page, a
 * progress indicator and the WebView, under a LinearLayout root.
 */
public final class FragmentJazzCashWebViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar backPress;

    public final CircularProgressIndicator progressBar;

    public final WebView webView;

    private FragmentJazzCashWebViewBinding(LinearLayout rootView, Toolbar backPress,
            CircularProgressIndicator progressBar, WebView webView) {
        this.rootView = rootView;
        this.backPress = backPress;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentJazzCashWebViewBinding inflate(LayoutInflater inflater) {
        // A null parent gives the inflater nothing to build layout params from, so the root's own
        // layout_width and layout_height are not kept, and attaching the root is left to the
        // caller.
        View root = inflater.inflate(R.layout.fragment_jazz_cash_web_view, null, false);
        return bind(root);
    }

    public static FragmentJazzCashWebViewBinding bind(View rootView) {
        int id;
        // id always holds the id tried last, so after a break it names the first missing view. For
        // example, if progressBar is absent, backPress passes and the message carries the
        // progressBar resource name.
        missingId: {
            id = R.id.backPress;
            Toolbar backPress = ViewBindings.findChildViewById(rootView, id);
            if (backPress == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentJazzCashWebViewBinding((LinearLayout) rootView, backPress, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
