package app.bridge;

public final class ValueListeners {
    public xn.l_2<? super Boolean, mn.n_2> onEnabledChanged;

    public xn.l_2<? super Float, mn.n_2> onScaleChanged;

    public xn.l_2<? super String, mn.n_2> onNameChanged;

    public xn.l_2<? super Float, mn.n_2> onAlphaChanged;

    public xn.l_2<? super mn.f_2<Boolean, String>, mn.n_2> onResultChanged;

    public xn.l_2<? super Float, mn.n_2> onRatioChanged;

    public xn.l_2<? super mn.f_2<Boolean, String>, mn.n_2> onPairUpdated;

    public xn.l_2<? super String, mn.n_2> onTextChanged;

    public ValueListeners() {
        this.onEnabledChanged = value -> mn.n_2.a;
        this.onScaleChanged = value -> mn.n_2.a;
        this.onNameChanged = value -> mn.n_2.a;
        this.onAlphaChanged = value -> mn.n_2.a;
        this.onResultChanged = value -> mn.n_2.a;
        this.onRatioChanged = value -> mn.n_2.a;
        this.onPairUpdated = value -> mn.n_2.a;
        this.onTextChanged = value -> mn.n_2.a;
    }
}
