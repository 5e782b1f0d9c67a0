package app.lifecycle;

import core.client.MetaCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred kill of one package's app for the given user. It returns Unit because there is no
 * result.
 */
public final class KillAppTask extends Lambda implements Function0 {
    public final String packageName;
    public final int userId;

    public KillAppTask(String packageName, int userId) {
        super(0);
        this.packageName = packageName;
        this.userId = userId;
    }

    @Override
    public Object invoke() {
        killAppProcess();
        return Unit.INSTANCE;
    }

    public final void killAppProcess() {
        MetaCore.get().killApp(packageName, userId);
    }
}
