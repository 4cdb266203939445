/*
 * Re-exports four R.id values as int aliases. Two are actions leaving the payment options
 * fragment, and two are the ids of the nav_graph and subscriptionGraph entries.
 */
package navigation;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ActionIds {
    public static final int action_paymentOptionsFragment_to_jazzCashWebViewFragment = R.id.action_paymentOptionsFragment_to_jazzCashWebViewFragment;
    public static final int action_paymentOptionsFragment_to_webViewFragment = R.id.action_paymentOptionsFragment_to_webViewFragment;
    public static final int nav_graph = R.id.nav_graph;
    public static final int subscriptionGraph = R.id.subscriptionGraph;

    private ActionIds() {
    }
}
