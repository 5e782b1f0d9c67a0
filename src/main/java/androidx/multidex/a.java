package androidx.multidex;

import android.os.Bundle;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

/**
 * Holds small shared string-building, Bundle and iterator helpers called from several places.
 */
public final class a {
  public static String a(String msg, IOException p) {

    StringBuilder sb = new StringBuilder();
    sb.append(msg);
    sb.append(p);
    return sb.toString();
  }

  /**
   * Yields exactly one handler, an AndroidExceptionPreHandler. A failure while building it is
   * rethrown as ServiceConfigurationError, the error a service-loader lookup would raise.
   */
  public static Iterator b() {

    try {
      List<CoroutineExceptionHandler> impl =
          Arrays.asList(new CoroutineExceptionHandler[] {new AndroidExceptionPreHandler()});
      return impl.iterator();
    } catch (Throwable throwable) {
      throw new ServiceConfigurationError(throwable.getMessage(), throwable);
    }
  }

  public static void c(StringBuilder sb, String a, long b, String c) {

    sb.append(a);
    sb.append(b);
    sb.append(c);
  }

  /**
   * The class loader is set before containsKey so that values in the Bundle resolve through
   * clazz's loader.
   */
  public static boolean d(Bundle obj, String key, Class clazz, String msg) {

    Intrinsics.checkNotNullParameter(obj, key);
    obj.setClassLoader(clazz.getClassLoader());
    return obj.containsKey(msg);
  }
}
