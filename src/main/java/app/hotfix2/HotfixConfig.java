/*
 * Holds static settings shared across the process: the context, host file, base directory, an
 * extra-settings bundle, a debug flag, a concurrent resources cache, a main-thread Handler and two
 * lookup functions keyed by name. The fields are plain statics assigned elsewhere. The getters for
 * host, valueGet and context throw Kotlin's uninitialized-property exception when read before that
 * assignment, so setup must run first.
 */
package app.hotfix2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class HotfixConfig {
  public static final HotfixConfig INSTANCE;

  /**
   * Bound to the main looper in the static initializer, so anything posted to it runs on the main
   * thread.
   */
  public static final Handler mainHandler;

  public static String hostName;

  public static Context ctx;

  public static File host;

  public static File baseDir;

  public static Bundle extraConfig;

  public static final ConcurrentHashMap<String, Resources> resourcesCache;

  public static boolean isDebug;

  /**
   * Called with a lookup name; PatchLoader passes "getRequestPrefix" and "getUserUUID" to it.
   */
  public static Function1<? super String, ? extends Object> valueGet;

  public static Function1<? super String, ? extends Object> paramGet;

  public static final File getHost() {
    File file = host;
    if (file == null) {
      Intrinsics.throwUninitializedPropertyAccessException("host");
      throw null;
    }
    return file;
  }

  public static final Function1<String, Object> getValueGet() {
    Function1 function = valueGet;
    if (function == null) {
      Intrinsics.throwUninitializedPropertyAccessException("valueGet");
      throw null;
    }
    return function;
  }

  public static final Context getContext() {
    Context context = ctx;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ctx");
      throw null;
    } else {
      return context;
    }
  }

  static {
    // INSTANCE stays null; every member is static, so callers use the class directly.
    INSTANCE = null;
    mainHandler = new Handler(Looper.getMainLooper());

    resourcesCache = new ConcurrentHashMap<>();
  }
}
