/*
 * Holds eight replaceable Kotlin callbacks. They report availability as a Boolean, download,
 * update and specified-version progress as floats, update and specified-version outcomes as a
 * Boolean-String pair, and game starts as strings. Every field starts as a no-op that returns
 * Unit, so a caller can invoke any listener without a null check and override only the ones it
 * needs.
 */
package app.bridge;

public final class ValueListeners {
    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onAvailable;

    public kotlin.jvm.functions.Function1<? super Float, kotlin.Unit> onDownloadProgress;

    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onStartGame;

    public kotlin.jvm.functions.Function1<? super Float, kotlin.Unit> onUpdateProgress;

    public kotlin.jvm.functions.Function1<? super kotlin.Pair<Boolean, String>, kotlin.Unit> onUpdateResult;

    public kotlin.jvm.functions.Function1<? super Float, kotlin.Unit> onSpecifyVersionProgress;

    public kotlin.jvm.functions.Function1<? super kotlin.Pair<Boolean, String>, kotlin.Unit> onSpecifyVersionResult;

    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onStartGameUseView;

    public ValueListeners() {
        this.onAvailable = value -> kotlin.Unit.INSTANCE;
        this.onDownloadProgress = value -> kotlin.Unit.INSTANCE;
        this.onStartGame = value -> kotlin.Unit.INSTANCE;
        this.onUpdateProgress = value -> kotlin.Unit.INSTANCE;
        this.onUpdateResult = value -> kotlin.Unit.INSTANCE;
        this.onSpecifyVersionProgress = value -> kotlin.Unit.INSTANCE;
        this.onSpecifyVersionResult = value -> kotlin.Unit.INSTANCE;
        this.onStartGameUseView = value -> kotlin.Unit.INSTANCE;
    }
}
