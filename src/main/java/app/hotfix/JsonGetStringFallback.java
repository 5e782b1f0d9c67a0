package app.hotfix;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class JsonGetStringFallback extends FunctionReference implements Function1 {
    public JsonGetStringFallback(Object obj) {
        super(1, obj, JSONObject.class, "getString", "getString(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override // functions.Function1
    public Object invoke(Object arg) {
        String key = (String) arg;
        try {
            return ((JSONObject) this.receiver).getString(key);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
