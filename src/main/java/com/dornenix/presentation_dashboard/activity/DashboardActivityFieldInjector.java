/*
 * Writes the InternetUtils dependency straight into the activity's field, which must be visible
 * from this package.
 */
package com.dornenix.presentation_dashboard.activity;

import app.presentation.util.InternetUtils;

public final class DashboardActivityFieldInjector {
    public static void injectDashboardDependency(DashboardActivity instance, InternetUtils internetUtils) {
        instance.internetUtils = internetUtils;
    }
}
