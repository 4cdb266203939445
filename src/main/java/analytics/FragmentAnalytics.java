package analytics;

import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.analytics.analytics.AnalyticsLogger;

import androidx.viewbinding.ViewBinding;

/**
 * Sets the fragment's logger field directly; call before the fragment logs anything.
 */
public final class FragmentAnalytics<VB extends a_2> {
    public static <VB extends a_2> void injectAnalyticsLogger(BaseFragment<VB> baseFragment, AnalyticsLogger analyticsLogger) {
        baseFragment.analyticsLogger = analyticsLogger;
    }}
