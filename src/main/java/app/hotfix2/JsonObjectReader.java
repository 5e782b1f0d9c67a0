/*
 * Adapts a JSONObject into a one-argument Kotlin function whose invoke returns the nested object
 * under the key. A missing key or a non-object value throws a JSONException, rethrown unchanged,
 * which readOrNull in PatchLoader turns into null.
 */
package app.hotfix2;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class JsonObjectReader extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object key) {
    try {
      return ((JSONObject) this.receiver).getJSONObject((String) key);
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  public JsonObjectReader(Object receiver) {
    super(1, receiver, JSONObject.class, "getJSONObject", "getJSONObject(Ljava/lang/String;)Lorg/json/JSONObject;", 0);
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
