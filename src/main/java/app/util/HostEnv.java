/*
 * Maps a numeric type to a preferences file name and an enabled flag, and builds keys by joining
 * strings. Only type 1 is handled.
 */
package app.util;

public final class HostEnv {
    public static String getPrefsName(int type) {
        switch (type) {
            case 1:
                return "com.xiaomi.market.sdk_pref";
            default:
                // Any other type throws NullPointerException, because throwing null raises one.
                throw null;
        }
    }

    public static boolean isEnabled(int type) {
        switch (type) {
            case 1:
                return false;
            default:
                throw null;
        }
    }


    public static String joinKey(String str, int type, String key) {
        // For example, joinKey("a", 1, "b") gives "a1b".
        return str + type + key;
    }


}
