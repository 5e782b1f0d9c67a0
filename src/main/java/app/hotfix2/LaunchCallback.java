package app.hotfix2;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Run by the host process some seconds after a module has loaded: removes the module's version
 * directories other than the one in use, so only the loaded plugin stays on disk.
 */
public final class LaunchCallback extends Lambda implements Function0 {
    public final HotfixLoader loader;

    public LaunchCallback(HotfixLoader loader) {
        super(0);
        this.loader = loader;
    }

    @Override
    public Object invoke() {
        String current = String.valueOf(this.loader.store.timestamp);
        File[] dirs = this.loader.moduleDir.listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir.isDirectory() && !dir.getName().equals(current)) {
                    HotfixLoader.logger.logInfo("delete old version", dir, FilesKt.deleteRecursively(dir));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
