/*
 * Kotlin function object bound to one JSONObject, the receiver given to the constructor, that
 * reads a key with getString and returns its string value.
 */
package app.hotfix;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class JsonStringReader extends FunctionReference implements Function1 {
    public JsonStringReader(Object obj) {
        super(1, obj, JSONObject.class, "getString", "getString(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object arg) {
        String str = (String) arg;
        try {
            return ((JSONObject) this.receiver).getString(str);
        } catch (Throwable t) {
            // A missing key throws JSONException, rethrown undeclared and unwrapped, so a caller
            // such as valueOrDefault sees the original exception.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
