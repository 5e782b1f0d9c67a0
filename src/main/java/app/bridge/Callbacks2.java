package app.bridge;

public final class Callbacks2 {
    public xn.a<mn.n_2> onReset;

    public xn.l_2<? super String, mn.n_2> onError;

    public xn.l_2<? super String, mn.n_2> onWarning;

    public Callbacks2() {
        this.onReset = () -> mn.n_2.a;
        this.onError = value -> mn.n_2.a;
        this.onWarning = value -> mn.n_2.a;
    }
}
