/*
 * Singleton helper that converts density-independent pixels to pixels using the context's display
 * metrics and truncates the result to an int.
 */
package app.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DimensionUtils {

    private DimensionUtils() {}

    public static final DimensionUtils instance = new DimensionUtils();

    public final int dpToPxFromInt(Context context, int dp) {
        Resources r = context.getResources();
        return (int)TypedValue.applyDimension(1, (float)dp, r.getDisplayMetrics());
    }

    public final int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The cast drops any fraction, so 1.5 dp at density
        // 1.0 yields 1.
        return (int)TypedValue.applyDimension(1, dp, r.getDisplayMetrics());
    }
}
