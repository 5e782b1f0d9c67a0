/*
 * Small string helpers that append to a caller's builder and return its whole text, plus a mapping
 * from connection-state codes to names.
 */
package androidx.activity;

import java.util.concurrent.atomic.AtomicInteger;

public final class TextFormatUtil {
    /**
     * Appends lowercase hex with no prefix: 255 adds "ff", and -1 adds "ffffffff" in
     * two's-complement form.
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static String appendAndIncrement(AtomicInteger atomicInteger, StringBuilder builder) {
        builder.append(atomicInteger.getAndIncrement());
        return builder.toString();
    }

    public static String connectionStateName(int state) {
        // Any code other than 1 or 2, including 0, yields the text "null", not a null reference.
        return state == 1 ? "CONNECTION_AVAILABLE" : state == 2 ? "NO_CONNECTION" : "null";
    }
}
