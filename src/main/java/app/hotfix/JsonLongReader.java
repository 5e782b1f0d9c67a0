/*
 * Kotlin function object bound to one JSONObject, the receiver, that reads a key with getLong; it
 * reads cd from the cached check info.
 */
package app.hotfix;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class JsonLongReader extends FunctionReference implements Function1 {
    public JsonLongReader(Object obj) {
        super(1, obj, JSONObject.class, "getLong", "getLong(Ljava/lang/String;)J", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object arg) {
        String str = (String) arg;
        try {
            return Long.valueOf(((JSONObject) this.receiver).getLong(str));
        } catch (Throwable t) {
            // A missing or non-numeric key throws JSONException unwrapped, so valueOrDefault uses
            // the one-hour default.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
