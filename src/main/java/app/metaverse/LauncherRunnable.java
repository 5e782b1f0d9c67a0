/*
 * Deferred action that calls MetaVerseLauncher.launchMainAndKillGame with the held context, which
 * opens the main screen and ends the game process.
 */
package app.metaverse;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LauncherRunnable extends Lambda implements Function0 {
    public final Context context;

    public LauncherRunnable(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        MetaVerseLauncher.launchMainAndKillGame(MetaVerseLauncher.INSTANCE, context);
        return Unit.INSTANCE;
    }
}
