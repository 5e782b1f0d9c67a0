package app.lifecycle;

import core.client.MetaCore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred install check. It is used only once the plugin has started or outside virtual
 * processes.
 */
public final class IsInstalledTask extends Lambda<Boolean> implements Function0<Boolean> {
    public final String packageName;

    public IsInstalledTask(String packageName) {
        super(0);
        this.packageName = packageName;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(MetaCore.get().isAppInstalled(packageName));
    }
}
