package app.random;

import kotlin.random.Random;

public class SdkRandomCompat extends kotlin.internal.PlatformImplementations {

    @Override
    public Random defaultPlatformRandom() {
        // An unknown SDK counts as 34 or above and gets PlatformThreadLocalRandom. For example, where the Android
        // Build class is absent, the result is PlatformThreadLocalRandom.
        if (isSdkNullOrAtLeast(34)) return new kotlin.random.jdk8.PlatformThreadLocalRandom();
        return super.defaultPlatformRandom();
    }

    private boolean isSdkNullOrAtLeast(int minSdk) {
        Integer sdkInt = SdkVersionHolder.INSTANCE.sdkInt;
        return sdkInt == null || sdkInt >= minSdk;
    }

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    private static final class SdkVersionHolder {

        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();

        public final Integer sdkInt;

        /**
         * Runs once, when the holder class first loads. A reflection failure or a value of 0 or
         * less both leave sdkInt null.
         */
        private SdkVersionHolder() {
            Integer sdkInt = null;
            try {
                Object value = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                if (value instanceof Integer) {
                    sdkInt = (Integer) value;
                }
            } catch (Throwable ignored) {
                sdkInt = null;
            }
            if (sdkInt == null || sdkInt <= 0) {
                this.sdkInt = null;
            } else {
                this.sdkInt = sdkInt;
            }
        }
    }
}
