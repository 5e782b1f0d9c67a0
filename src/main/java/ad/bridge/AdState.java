/*
 * Two static fields of ad display state, with no logic of their own.
 */
package ad.bridge;

public final class AdState {
    public static long lastShowTime;
    public static boolean isShowing;
}
