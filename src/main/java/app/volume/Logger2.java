/*
 * Wraps android.util.Log debug and warning calls behind the static debugEnabled switch. The switch
 * starts false, so nothing is written until some code sets it to true.
 */
package app.volume;

import android.util.Log;

import timber.log.Timber;

public class Logger2 {
    public static boolean debugEnabled;
    public static Timber.Tree logger = Timber.Forest;
    
    public static void debug(String tag, String message) {
        if (debugEnabled)
            Log.d(tag, message);
    }
    
    public static void warn(String tag, String message) {
        if (debugEnabled)
            Log.w(tag, message);
    }
    
    public static void warnWithThrowable(String tag, String message, Throwable t) {
        if (debugEnabled)
            Log.w(tag, message, t);
    }
}
