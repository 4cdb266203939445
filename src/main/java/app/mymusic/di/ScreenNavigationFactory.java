/*
 * Supplies a navigation direction for ViewIds.actionScreen, with no arguments, through the shared
 * Companion Factory instance.
 */
package app.mymusic.di;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ui.ViewIds;

public final class ScreenNavigationFactory {

	public static final Factory Companion = new Factory(null);

	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		/**
		 * Each call makes a new ActionOnlyNavDirections whose argument bundle is empty.
		 */
		public final NavDirections screenRoute() {
			return new ActionOnlyNavDirections(ViewIds.actionScreen);
		}
	}
}
