package app.hotfix;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class JsonGetObjectFunction extends FunctionReference implements Function1 {
    public JsonGetObjectFunction(Object obj) {
        super(1, obj, JSONObject.class, "getJSONObject", "getJSONObject(Ljava/lang/String;)Lorg/json/JSONObject;", 0);
    }

    @Override // functions.Function1
    public Object invoke(Object arg) {
        String key = (String) arg;
        try {
            return ((JSONObject) this.receiver).getJSONObject(key);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
