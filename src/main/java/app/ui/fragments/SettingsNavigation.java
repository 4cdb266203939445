/*
 * Builds navigation directions for the settings screen through one shared factory. Three actions
 * carry only an id, while actionToWebView returns a directions object that also puts a title and
 * URL into its arguments bundle under the keys "title" and "url".
 */
package app.ui.fragments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.settings.SettingsActionIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsNavigation {

    /**
     * Built once with a null marker, which the constructor ignores.
     */
    public static final SettingsActionFactory factory = new SettingsActionFactory(null);

    public static final class SettingsActionFactory {
        private SettingsActionFactory() {}

        public SettingsActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionFirst() {
            return new ActionOnlyNavDirections(SettingsActionIds.firstAction);
        }

        public final NavDirections actionSecond() {
            return new ActionOnlyNavDirections(SettingsActionIds.secondAction);
        }

        public final NavDirections actionThird() {
            return new ActionOnlyNavDirections(SettingsActionIds.thirdAction);
        }

        public final NavDirections actionToWebView(String title, String url) {
            return new SettingsToWebViewAction(title, url);
        }
    }

    /**
     * Equality and hash use title and url only; actionId is the same constant for every instance,
     * so it adds nothing.
     */
    private static final class SettingsToWebViewAction implements NavDirections {
        private final String title;
        private final String url;
        private final int actionId;

        public SettingsToWebViewAction(String title, String url) {
            this.title = title;
            this.url = url;
            this.actionId = SettingsActionIds.webViewAction;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle on each call, so changing one result does not affect later calls.
            Bundle result = new Bundle();
            result.putString("title", this.title);
            result.putString("url", this.url);
            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SettingsToWebViewAction)) {
                return false;
            } else {
                SettingsToWebViewAction action = (SettingsToWebViewAction) other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals.
                if (!Intrinsics.areEqual(this.title, action.title)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.url, action.url);
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with a multiplier of 31; for example title "a" (97) and url
            // "b" (98) give 97*31+98 = 3105.
            return this.title.hashCode() * 31 + this.url.hashCode();
        }

        @Override
        public String toString() {
            // Shows both arguments, e.g. ActionSettingsFragmentToWebViewFragment(title=Help,
            // url=x).
            return "ActionSettingsFragmentToWebViewFragment(title=" + this.title + ", url=" + this.url + ")";
        }
    }
}
