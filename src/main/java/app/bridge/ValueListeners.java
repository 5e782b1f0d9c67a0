package app.bridge;

public final class ValueListeners {
    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onEnabledChanged;

    public kotlin.jvm.functions.Function1<? super Float, kotlin.Unit> onScaleChanged;

    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onNameChanged;

    public kotlin.jvm.functions.Function1<? super Float, kotlin.Unit> onAlphaChanged;

    public kotlin.jvm.functions.Function1<? super kotlin.Pair<Boolean, String>, kotlin.Unit> onResultChanged;

    public kotlin.jvm.functions.Function1<? super Float, kotlin.Unit> onRatioChanged;

    public kotlin.jvm.functions.Function1<? super kotlin.Pair<Boolean, String>, kotlin.Unit> onPairUpdated;

    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onTextChanged;

    public ValueListeners() {
        this.onEnabledChanged = value -> kotlin.Unit.a;
        this.onScaleChanged = value -> kotlin.Unit.a;
        this.onNameChanged = value -> kotlin.Unit.a;
        this.onAlphaChanged = value -> kotlin.Unit.a;
        this.onResultChanged = value -> kotlin.Unit.a;
        this.onRatioChanged = value -> kotlin.Unit.a;
        this.onPairUpdated = value -> kotlin.Unit.a;
        this.onTextChanged = value -> kotlin.Unit.a;
    }
}
