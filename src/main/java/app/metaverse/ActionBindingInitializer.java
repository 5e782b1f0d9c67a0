/*
 * Fills a Callbacks2 object with the host's reactions to engine actions: quitting, and the success
 * and failure of entering a game. It is passed to initBridge during metaverse-process startup, and
 * the Application it holds is handed on to the quit action.
 */
package app.metaverse;

import android.app.Application;

import app.bridge.Callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionBindingInitializer extends Lambda<Unit> implements Function1<Callbacks2, Unit> {
    public final Application application;

    public ActionBindingInitializer(Application application) {
        super(1);
        this.application = application;
    }

    @Override
    public Unit invoke(Callbacks2 callbacks) {
        // The receiver must be non-null, or the call throws before any field is set.
        Intrinsics.checkNotNullParameter(callbacks, "$this$onAction");
        // Quit returns to the main screen. Enter success and failure map to the true and false game-call
        // notifications.
        callbacks.onUeQuit = new BackToMainAction(this.application);
        Function1<? super String, Unit> function1 = GameStartEnabler.instance;
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        callbacks.onEnterGameSuccess = function1;
        Function1<? super String, Unit> function12 = GameStartDisabler.instance;
        Intrinsics.checkNotNullParameter(function12, "<set-?>");
        callbacks.onEnterGameFailed = function12;
        return Unit.INSTANCE;
    }
}
