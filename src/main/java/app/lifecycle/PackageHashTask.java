package app.lifecycle;

import core.export.direct.ApkParser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Package-name hash lookup, deferred so it can be passed to blockWaitInit.
 */
public final class PackageHashTask extends Lambda<String> implements Function0<String> {
    public final String packageName;

    public PackageHashTask(String packageName) {
        super(0);
        this.packageName = packageName;
    }

    @Override
    public String invoke() {
        return ApkParser.getApkHash(packageName);
    }
}
