/*
 * Each engine message goes first to every registered engine listener, then to the shared live
 * data, and an empty message may also start the MGS interactor. The listener collection and the
 * init flag are static state shared with MetaVerseState and MetaVerseConstants.
 */
package app.metaverse;

import android.app.Application;

import app.bridge.MVCore;
import app.interactor.MgsInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * Receives text messages from the engine bridge. OutBridgeInitializer installs it as the
 * onStartGameUseView listener.
 */
public final class GameHostStarter extends Lambda implements Function1 {
    public final static GameHostStarter instance = new GameHostStarter();

    public GameHostStarter() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        String msg;
        msg = (String) p1;
        Intrinsics.checkNotNullParameter(msg, "msg");
        Iterable listeners;
        listeners = MetaVerseState.engineListeners;
        // Listeners are iterated while holding the collection's own lock. Code that adds or
        // removes listeners on other threads must lock the same object, or the loop can hit a
        // concurrent modification.
        synchronized (listeners) {
            for (EngineEventListener listener : (Iterable<EngineEventListener>) listeners) {
                listener.onEngineEvent(msg);
            }
        }
        // postValue lets invoke run off the main thread. Observers get the value later on the main
        // thread, and bursts of messages may reach them as only the latest one.
        MetaVerseState.messageLiveData.postValue(msg);
        // The first empty message starts the MGS interactor, only once
        if (msg.length() == 0 && MetaVerseConstants.initialized.compareAndSet(false, true)) {
            Object[] args = new Object[1];
            String hostInfo = "Host Game Pkg: " + MVCore.INSTANCE.getProvider().getPackageName();
            args[0] = hostInfo;
            Timber.Forest.d("MetaVerseHostLifecycle:: %s", args);
            ((MgsInteractor) MetaVerseConstants.koinResourceLazy.getValue()).init((Application) MetaVerseConstants.applicationLazy.getValue(), "", true);
        }
        return Unit.INSTANCE;
    }
}
