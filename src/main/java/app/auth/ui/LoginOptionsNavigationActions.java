/*
 * Provides one navigation action, from login options to sign-up, through a static factory.
 * createAction builds a new object on each call, and that object carries only the destination
 * action id and no arguments.
 */
package app.auth.ui;

import res.IdRes;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginOptionsNavigationActions {
    public static final LoginOptionsNavigationActions.NavigationActionFactory factory = new LoginOptionsNavigationActions.NavigationActionFactory((DefaultConstructorMarker)null);

    public static final class NavigationActionFactory {
        private NavigationActionFactory() {
        }

        public NavigationActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections createAction() {
            return new ActionOnlyNavDirections(IdRes.actionLoginOptionsToSignUp);
        }
    }
}
