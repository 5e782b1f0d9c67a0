/*
 * Adapts a JSONObject into a one-argument Kotlin function whose invoke returns getString for the
 * key. A missing key throws a JSONException, rethrown unchanged through rethrow$, which readOrNull
 * in handleResponse turns into null.
 */
package app.hotfix2;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class UrlStringReader extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object key) {
    try {
      return ((JSONObject) this.receiver).getString((String) key);
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  public UrlStringReader(Object receiver) {
    super(1, receiver, JSONObject.class, "getString", "getString(Ljava/lang/String;)Ljava/lang/String;", 0);
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
