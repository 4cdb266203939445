/*
 * Guesses whether a byte buffer holds text by sampling a short prefix, without consuming the
 * caller's buffer.
 */
package app.io.text;

import okio.Buffer;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;

public final class BufferUtilsKt {
    // Looks at up to 16 code points from the first 64 bytes and rejects non-whitespace control characters.
    public static final boolean isProbablyText(Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        try {
            Buffer prefix = new Buffer();
            // Okio's copyTo leaves the source untouched; a 10-byte buffer copies 10 bytes, and a
            // 200-byte buffer copies 64.
            buffer.copyTo(prefix, 0L, kotlin.ranges.RangesKt.coerceAtMost(buffer.size(), 64L));
            int i = 0;
            int maxCodePoints = 16;
            while (i < maxCodePoints) {
                i++;
                // Running out before 16 code points, an empty buffer included, counts as text.
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
