package app.lifecycle;

import core.client.MetaCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred uninstall. deleteFiles is passed to MetaCore.uninstallOrDelete unchanged.
 */
public final class UninstallTask extends Lambda implements Function0 {
    public final boolean deleteFiles;
    public final String packageName;

    public UninstallTask(String packageName, boolean deleteFiles) {
        super(0);
        this.packageName = packageName;
        this.deleteFiles = deleteFiles;
    }

    @Override
    public Object invoke() {
        uninstallApp();
        return Unit.INSTANCE;
    }

    public final void uninstallApp() {
        MetaCore.get().uninstallOrDelete(packageName, deleteFiles);
    }
}
