package app.bridge;

/**
 * Adapts a string callback into a Function1 of arity 1 that rejects null before forwarding, so the
 * wrapped callback is never called with null.
 */
public final class OptionalCallbackWrapper extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

    public OptionalCallbackWrapper(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> function1) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) function1;
    }

    @Override
    public kotlin.Unit invoke(String str) {
        String str2 = str;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
        // The call always returns Unit to its caller, whatever the inner callback does.
        this.callback.invoke(str2);
        return kotlin.Unit.INSTANCE;
    }
}
