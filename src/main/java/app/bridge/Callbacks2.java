/*
 * Holds three replaceable Kotlin callbacks: one for quitting, and one each for entering a game
 * succeeding or failing with a string. Each starts as a no-op that returns Unit.
 */
package app.bridge;

public final class Callbacks2 {
    public kotlin.jvm.functions.Function0<kotlin.Unit> onUeQuit;

    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onEnterGameSuccess;

    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onEnterGameFailed;

    public Callbacks2() {
        this.onUeQuit = () -> kotlin.Unit.INSTANCE;
        this.onEnterGameSuccess = value -> kotlin.Unit.INSTANCE;
        this.onEnterGameFailed = value -> kotlin.Unit.INSTANCE;
    }
}
