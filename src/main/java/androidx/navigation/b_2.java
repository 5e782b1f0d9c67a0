package androidx.navigation;

import android.util.Log;

public final class b_2 {
  public static String a(Class klass, StringBuilder sb, String str) {

    sb.append(klass.getName());
    sb.append(str);
    return sb.toString();
  }

  /**
   * Logs msg followed by the exception's toString at error level. No stack trace is passed to
   * Log.e.
   */
  public static void b(String msg, Exception p, String tag) {

    StringBuilder sb = new StringBuilder();
    sb.append(msg);
    sb.append(p);
    String str2 = sb.toString();
    Log.e(tag, str2);
  }
}
