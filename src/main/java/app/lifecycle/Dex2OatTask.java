package app.lifecycle;

import core.client.InstallManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred dex2oat run for one package. The flag is forwarded as force, and the result is boxed.
 */
public final class Dex2OatTask extends Lambda<Boolean> implements Function0<Boolean> {
    public final boolean force;
    public final String packageName;
    public final String path;

    public Dex2OatTask(String packageName, String path, boolean force) {
        super(0);
        this.packageName = packageName;
        this.path = path;
        this.force = force;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(InstallManager.get().dex2oat(packageName, path, force));
    }
}
