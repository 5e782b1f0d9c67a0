package androidx.navigation;

import com.umeng.commonsdk.debug.UMLogUtils;

public final class a {
  /**
   * Appends obj's runtime class name, then str. Returns the builder's full contents, including any
   * earlier text.
   */
  public static String a(Object obj, StringBuilder sb, String str) {
    sb.append(obj.getClass().getName());
    sb.append(str);
    return sb.toString();
  }

  public static String b(String url, StringBuilder sb) {
    sb.append(UMLogUtils.makeUrl(url));
    return sb.toString();
  }
}
