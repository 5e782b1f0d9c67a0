package app.lifecycle;

import core.client.InstallManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred registration of a package with a redirect path. It returns InstallManager's string
 * result unchanged.
 */
public final class AppendRedirectTask extends Lambda<String> implements Function0<String> {
    public final String packageName;
    public final String redirectPath;

    public AppendRedirectTask(String packageName, String redirectPath) {
        super(0);
        this.packageName = packageName;
        this.redirectPath = redirectPath;
    }

    @Override
    public String invoke() {
        return InstallManager.get().appendPackageForXRedirectIO(packageName, redirectPath);
    }
}
