package app.hotfix;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class JsonGetIntFunction extends FunctionReference implements Function1 {
    public JsonGetIntFunction(Object obj) {
        super(1, obj, JSONObject.class, "getInt", "getInt(Ljava/lang/String;)I", 0);
    }

    @Override // functions.Function1
    public Object invoke(Object arg) {
        String key = (String) arg;
        try {
            return Integer.valueOf(((JSONObject) this.receiver).getInt(key));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
