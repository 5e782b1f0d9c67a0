package app.lifecycle;

import core.client.MetaCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred toggle of the active VIP features. It may sit in PluginBootstrap.pendingTasks until
 * init finishes.
 */
public final class EnableVipTask extends Lambda implements Function0 {
    public final boolean enable;

    public EnableVipTask(boolean enable) {
        super(0);
        this.enable = enable;
    }

    @Override
    public Object invoke() {
        enableVip();
        return Unit.INSTANCE;
    }

    public final void enableVip() {
        MetaCore.get().enableActiveVipFeatures(enable);
    }
}
