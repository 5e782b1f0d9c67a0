package androidx.navigation;

import com.umeng.commonsdk.debug.UMLogUtils;

public final class AppendTextUtil {
  /**
   * Appends obj's runtime class name, then suffix. Returns the builder's full contents, including any
   * earlier text.
   */
  public static String appendClassName(Object obj, StringBuilder sb, String suffix) {
    sb.append(obj.getClass().getName());
    sb.append(suffix);
    return sb.toString();
  }

  public static String appendLogUrl(String url, StringBuilder sb) {
    sb.append(UMLogUtils.makeUrl(url));
    return sb.toString();
  }
}
