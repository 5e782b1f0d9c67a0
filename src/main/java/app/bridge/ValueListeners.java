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
        this.onEnabledChanged = value -> kotlin.Unit.INSTANCE;
        this.onScaleChanged = value -> kotlin.Unit.INSTANCE;
        this.onNameChanged = value -> kotlin.Unit.INSTANCE;
        this.onAlphaChanged = value -> kotlin.Unit.INSTANCE;
        this.onResultChanged = value -> kotlin.Unit.INSTANCE;
        this.onRatioChanged = value -> kotlin.Unit.INSTANCE;
        this.onPairUpdated = value -> kotlin.Unit.INSTANCE;
        this.onTextChanged = value -> kotlin.Unit.INSTANCE;
    }
}
