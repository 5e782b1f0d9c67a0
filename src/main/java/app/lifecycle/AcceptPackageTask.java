package app.lifecycle;

import android.content.pm.Signature;

import core.client.InstallManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred InstallManager.accept check for a package and its signatures. The result is boxed for
 * blockWaitInit.
 */
public final class AcceptPackageTask extends Lambda<Boolean> implements Function0<Boolean> {
    public final String packageName;
    public final Signature[] signatures;

    public AcceptPackageTask(String packageName, Signature[] signatures) {
        super(0);
        this.packageName = packageName;
        this.signatures = signatures;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(InstallManager.get().accept(packageName, signatures));
    }
}
