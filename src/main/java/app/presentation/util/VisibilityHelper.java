/*
 * Static helpers switch a view or a circular progress indicator between shown and hidden from a
 * boolean flag. Both throw before acting when the view is null.
 */
package app.presentation.util;

import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.raltevia.presentation_common.XKt;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityHelper {
    public static final VisibilityHelper instance;

    static {
        VisibilityHelper visibilityHelper = new VisibilityHelper();
        instance = visibilityHelper;
    }

    private VisibilityHelper() {
    }

    public static final void setViewVisible(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (z) {
            XKt.hide(view);
        } else {
            XKt.show(view);
        }
    }

    public static final void setProgressVisible(CircularProgressIndicator circularProgressIndicator, boolean z) {
        Intrinsics.checkNotNullParameter(circularProgressIndicator, "view");
        // Uses the indicator's own show and hide, so true shows it and false hides it.
        if (z) {
            circularProgressIndicator.show();
        } else {
            circularProgressIndicator.hide();
        }
    }
}
