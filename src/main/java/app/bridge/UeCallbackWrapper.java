package app.bridge;

/**
 * Adapts the host callback for toHostInteractionCall. Each String is passed straight through, and
 * nothing is returned.
 */
public final class UeCallbackWrapper extends yn.Lambda implements xn.Function1<String, mn.Unit> {
    public final xn.Function1<String, mn.Unit> callback;

    public UeCallbackWrapper(xn.Function1<? super String, mn.Unit> function1) {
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
