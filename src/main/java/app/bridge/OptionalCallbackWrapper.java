package app.bridge;

/**
 * Adapts the caller's callback for toInvokeCallBack. Strings pass straight through, and nothing is
 * returned.
 */
public final class OptionalCallbackWrapper extends yn.Lambda implements xn.Function1<String, mn.Unit> {
    public final xn.Function1<String, mn.Unit> callback;

    public OptionalCallbackWrapper(xn.Function1<? super String, mn.Unit> function1) {
        super(1);
        this.callback = (xn.Function1<String, mn.Unit>) function1;
    }

    @Override
    public mn.Unit invoke(String str) {
        String str2 = str;
        yn.Intrinsics.f(str2, "it");
        this.callback.invoke(str2);
        return mn.Unit.a;
    }
}
