package app.dralelix;

import com.meta.box.data.interactor.GameDownloaderInteractor;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Registers the listener for all downloads on the shared GameDownloaderInteractor. The listener
 * itself filters by package.
 */
public final class OpenGameAction extends Lambda implements Function0 {
    public final GameDownloadListener listener;

    @Override
    public Object invoke() {
        ((GameDownloaderInteractor) ((Lazy) DraleLixListenerImpl.interactorLazy).getValue()).observeAll(listener);
        return Unit.INSTANCE;
    }

    public OpenGameAction(GameDownloadListener listener) {
        super(0);
        this.listener = listener;
    }
}
