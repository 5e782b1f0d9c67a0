/*
 * Joins a prefix and a long written in decimal, so ("n=", 5) gives "n=5".
 */
package androidx.camera.core;

public final class StringConcatUtil {
    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }
}
