package app.lifecycle;

import core.client.MetaCore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred resume-or-launch of one package. MetaCore's boolean result is boxed for blockWaitInit.
 */
public final class ResumeOrLaunchTask extends Lambda<Boolean> implements Function0<Boolean> {
    public final String packageName;

    public ResumeOrLaunchTask(String packageName) {
        super(0);
        this.packageName = packageName;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(MetaCore.get().resumeOrLaunchApp(packageName));
    }
}
