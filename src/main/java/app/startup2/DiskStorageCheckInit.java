/*
 * Creates a disk-storage checker and registers activity lifecycle callbacks that wrap it on the
 * startup project's Application.
 */
package app.startup2;

import com.meta.box.app.initialize.DiskStorageActivityCallbacks;

import app.cleanup.DiskStorageCheck;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.startup.StartupProject;

public final class DiskStorageCheckInit extends Lambda implements Function0 {
    public final StartupProject project;

    @Override
    public Object invoke() {
        // Each invoke builds a fresh checker, so running the task twice registers two callback
        // objects, each with its own checker.
        DiskStorageCheck diskStorageCheck = new DiskStorageCheck();
        this.project.getApplication().registerActivityLifecycleCallbacks(new DiskStorageActivityCallbacks(diskStorageCheck));
        return Unit.INSTANCE;
    }

    public DiskStorageCheckInit(StartupProject startupProject) {
        super(0);
        this.project = startupProject;
    }
}
