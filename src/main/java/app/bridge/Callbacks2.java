package app.bridge;

public final class Callbacks2 {
    public kotlin.jvm.functions.Function0<kotlin.Unit> onReset;

    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onError;

    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onWarning;

    public Callbacks2() {
        this.onReset = () -> kotlin.Unit.INSTANCE;
        this.onError = value -> kotlin.Unit.INSTANCE;
        this.onWarning = value -> kotlin.Unit.INSTANCE;
    }
}
