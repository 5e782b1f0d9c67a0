/*
 * Builds strings and logs: one helper appends a class name and suffix to a caller's builder, and
 * the other logs a message joined with an exception at error level.
 */
package androidx.navigation;

import android.util.Log;

public final class LogTextUtil {
  public static String appendClassName(Class klass, StringBuilder sb, String suffix) {

    // Appends to the given builder, so any text already in it comes back in the result.
    sb.append(klass.getName());
    sb.append(suffix);
    return sb.toString();
  }

  public static void logError(String msg, Exception exception, String tag) {

    StringBuilder sb = new StringBuilder();
    sb.append(msg);
    sb.append(exception);
    Log.e(tag, sb.toString());
  }
}
