/*
 * Kotlin function object bound to one JSONObject, the receiver, that reads a key with getInt; it
 * reads return_code from server replies.
 */
package app.hotfix;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class JsonIntReader extends FunctionReference implements Function1 {
    public JsonIntReader(Object obj) {
        super(1, obj, JSONObject.class, "getInt", "getInt(Ljava/lang/String;)I", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object arg) {
        String str = (String) arg;
        try {
            return Integer.valueOf(((JSONObject) this.receiver).getInt(str));
        } catch (Throwable t) {
            // JSONException from a missing or non-numeric key passes through unchecked, and
            // valueOrDefault then returns its fallback.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
