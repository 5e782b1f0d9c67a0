/*
 * Quit action for the engine: it logs the request with the META-VERSE tag, then asks
 * MetaVerseLauncher to open the main screen and end the game, using the Application it was built
 * with.
 */
package app.metaverse;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ActionBindingInitializer installs this as the onUeQuit callback.
 */
public final class BackToMainAction extends Lambda<Unit> implements Function0<Unit> {
    public final Application application;

    public BackToMainAction(Application application) {
        super(0);
        this.application = application;
    }

    @Override
    public Unit invoke() {
        // joinToString over a single-element array yields just that element.
        Object[] os = {"META-VERSE::", kotlin.collections.ArraysKt.joinToString(new Object[]{"MetaVerseCore.bridge backToMain"}, ", ", "", "", -1, "...", null)};
        timber.log.Timber.Forest.d("%s %s", os);
        MetaVerseLauncher.launchMainAndKillGame(MetaVerseLauncher.INSTANCE, this.application);
        return Unit.INSTANCE;
    }
}
