package app.metaverse;

import android.app.Application;

import app.bridge.ValueListeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the out-bridge listener slots in one pass. The onAvailable slot gets a new
 * AppStartupHandler bound to the application; every other slot gets a shared singleton.
 */
public final class OutBridgeInitializer extends Lambda implements Function1 {
    public final Application application;

    public OutBridgeInitializer(Application application) {
        super(1);
        this.application = application;
    }

    @Override
    public final Object invoke(Object p1) {
        AppStartupHandler handler;
        ValueListeners listeners;
        listeners = (ValueListeners) p1;
        Intrinsics.checkNotNullParameter(listeners, "$this$onOutBridge");
        // A new handler is created on every invoke, so a repeated call replaces the earlier
        // onAvailable handler instead of reusing it.
        handler = new AppStartupHandler(this.application);
        listeners.onAvailable = handler;
        // Each singleton is checked for null just before it is stored in its slot.
        Intrinsics.checkNotNullParameter(ProgressNotifier.instance, "<set-?>");
        listeners.onDownloadProgress = ProgressNotifier.instance;
        Intrinsics.checkNotNullParameter(EngineCallNotifier.instance, "<set-?>");
        listeners.onStartGame = EngineCallNotifier.instance;
        Intrinsics.checkNotNullParameter(FloatStateNotifier.instance, "<set-?>");
        listeners.onUpdateProgress = FloatStateNotifier.instance;
        Intrinsics.checkNotNullParameter(ResultNotifier.instance, "<set-?>");
        listeners.onUpdateResult = ResultNotifier.instance;
        Intrinsics.checkNotNullParameter(ScaleNotifier.instance, "<set-?>");
        listeners.onSpecifyVersionProgress = ScaleNotifier.instance;
        Intrinsics.checkNotNullParameter(ResultBroadcaster.instance, "<set-?>");
        listeners.onSpecifyVersionResult = ResultBroadcaster.instance;
        Intrinsics.checkNotNullParameter(GameHostStarter.instance, "<set-?>");
        listeners.onStartGameUseView = GameHostStarter.instance;
        return Unit.INSTANCE;
    }
}
