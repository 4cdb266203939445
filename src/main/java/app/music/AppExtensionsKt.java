/*
 * Exposes getDefaultInstance as a static extension on Defaults; it returns e_2.k() and throws if
 * the receiver or that result is null.
 */
package app.music;

import na.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class AppExtensionsKt {

    public static final e_2 getDefaultInstance(Defaults $this$defaultInstance) {
        Intrinsics.checkNotNullParameter($this$defaultInstance, "<this>");
        e_2 instance = e_2.k();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }
}
