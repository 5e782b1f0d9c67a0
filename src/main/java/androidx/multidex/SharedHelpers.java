/*
 * Static helpers with no shared state, callable in any order: they build messages from a text and
 * a value, supply coroutine exception handlers, and check a Bundle for a key after giving it a
 * class loader.
 */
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

public final class SharedHelpers {
  /**
   * StringBuilder turns a null msg or exception into the text "null", so this never throws on null
   * input.
   */
  public static String concatException(String msg, IOException exception) {

    StringBuilder sb = new StringBuilder();
    sb.append(msg);
    sb.append(exception);
    return sb.toString();
  }

  public static Iterator loadExceptionHandlers() {

    // Any Throwable raised while building the one-element handler list is rethrown as
    // ServiceConfigurationError, the error type ServiceLoader itself raises for a broken provider.
    try {
      List<CoroutineExceptionHandler> impl =
          Arrays.asList(new CoroutineExceptionHandler[] {new AndroidExceptionPreHandler()});
      return impl.iterator();
    } catch (Throwable throwable) {
      throw new ServiceConfigurationError(throwable.getMessage(), throwable);
    }
  }

  public static void appendLong(StringBuilder sb, String prefix, long value, String suffix) {

    sb.append(prefix);
    sb.append(value);
    sb.append(suffix);
  }

  public static boolean containsKeyWithLoader(Bundle bundle, String paramName, Class clazz, String key) {

    // Fails fast, naming paramName in the error, before the bundle is touched if it is null.
    Intrinsics.checkNotNullParameter(bundle, paramName);
    // The loader is set before containsKey because that call may unparcel the bundle, and custom
    // Parcelable entries need clazz's loader to be read.
    bundle.setClassLoader(clazz.getClassLoader());
    return bundle.containsKey(key);
  }
}
