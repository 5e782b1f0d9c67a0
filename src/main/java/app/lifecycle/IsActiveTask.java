package app.lifecycle;

import core.client.MetaCore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred activity check for one package. The result is boxed for blockWaitInit.
 */
public final class IsActiveTask extends Lambda<Boolean> implements Function0<Boolean> {
    public final String packageName;

    public IsActiveTask(String packageName) {
        super(0);
        this.packageName = packageName;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(MetaCore.get().isAppActive(packageName));
    }
}
