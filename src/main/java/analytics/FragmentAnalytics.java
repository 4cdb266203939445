/*
 * Copies the given analytics logger straight into the fragment's analyticsLogger field, so the
 * fragment uses whichever logger was passed here.
 */
package analytics;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.analytics.analytics.AnalyticsLogger;

import androidx.viewbinding.ViewBinding;

public final class FragmentAnalytics<VB extends ViewBinding> {
    public static <VB extends ViewBinding> void injectAnalyticsLogger(BaseFragment<VB> baseFragment, AnalyticsLogger analyticsLogger) {
        baseFragment.analyticsLogger = analyticsLogger;
    }}
