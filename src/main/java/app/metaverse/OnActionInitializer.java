package app.metaverse;

import app.bridge.Callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnActionInitializer extends Lambda<Unit> implements Function1<Callbacks2, Unit> {

    public static final OnActionInitializer instance = new OnActionInitializer();

    public OnActionInitializer() {
        super(1);
    }

    @Override
    public Unit invoke(Callbacks2 callbacks) {
        // The check label matches the receiver-style onAction block this is passed to.
        Intrinsics.checkNotNullParameter(callbacks, "$this$onAction");
        Function1<? super String, Unit> function1 = GameLoadPoster.INSTANCE;
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        // Enter-game successes go to GameLoadPoster and failures to GameIdLiveDataPoster.
        // ActionBindingInitializer writes the same two fields, so on a shared callbacks object the
        // later assignment wins.
        callbacks.onEnterGameSuccess = function1;
        Function1<? super String, Unit> function12 = GameIdLiveDataPoster.instance;
        Intrinsics.checkNotNullParameter(function12, "<set-?>");
        callbacks.onEnterGameFailed = function12;
        return Unit.INSTANCE;
    }
}
