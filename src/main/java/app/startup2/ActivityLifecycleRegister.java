/*
 * Registers the crash-recovery activity lifecycle callbacks on the startup project's Application
 * when this no-argument startup task runs, then returns Unit.
 */
package app.startup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.crash2.CrashInfoStore;
import app.crash2.CrashRecoveryCallbacks;
import app.startup.StartupProject;

public final class ActivityLifecycleRegister extends Lambda implements Function0 {
    public final StartupProject project;

    @Override
    public Object invoke() {
        // Reading INSTANCE forces CrashInfoStore's class to be initialized before any of the new
        // callbacks can fire.
        CrashInfoStore activityRecorder = CrashInfoStore.INSTANCE;
        this.project.getApplication().registerActivityLifecycleCallbacks(new CrashRecoveryCallbacks());
        return Unit.INSTANCE;
    }

    public ActivityLifecycleRegister(StartupProject startupProject) {
        super(0);
        this.project = startupProject;
    }
}
