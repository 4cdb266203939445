/*
 * Component contract that HiltDashboardActivity calls to have its fields injected.
 */
package com.dornenix.presentation_dashboard.activity;

public interface DashboardActivityInjector {
    void injectDashboardActivity(DashboardActivity dashboardActivity);
}
