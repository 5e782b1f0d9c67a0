package app.dralelix;

import com.meta.box.data.interactor.GameDownloaderInteractor;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Called once the game's download has ended: takes the listener off the shared
 * GameDownloaderInteractor.
 */
public final class OpenGameAction extends Lambda<Unit> implements Function0<Unit> {
    public final GameDownloadListener listener;

    @Override
    public Unit invoke() {
        ((GameDownloaderInteractor) ((Lazy) DraleLixListenerImpl.interactorLazy).getValue()).removeDownloadCallback(listener);
        return Unit.INSTANCE;
    }

    public OpenGameAction(GameDownloadListener listener) {
        super(0);
        this.listener = listener;
    }
}
