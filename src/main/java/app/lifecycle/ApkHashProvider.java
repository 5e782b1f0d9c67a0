package app.lifecycle;

import android.util.Log;

import app.hotfix2.PluginBootstrap;

import java.io.File;

/**
 * Hashes installed packages and APK files. Calls that need the plugin core are guarded by
 * PluginBootstrap state.
 */
public final class ApkHashProvider implements HashProvider {
    @Override
    public String getPackageHash(String pkg) {
        // A null or empty package name yields null instead of throwing.
        if (pkg == null || pkg.length() == 0) {
            return null;
        }
        // In a virtual process before the plugin has started, base.apk in the package's app dir is
        // hashed directly instead of going through blockWaitInit.
        if (VirtualCore.INSTANCE.isVirtualProcess() && !PluginBootstrap.started) {
            return getFileHash(new File(VirtualCore.INSTANCE.getStorageService().getAppDir(pkg), "base.apk"));
        }
        return VirtualCore.INSTANCE.blockWaitInit(new PackageHashTask(pkg));
    }

    @Override
    public String getFileHash(File file) {
        // A missing file yields null.
        if (!file.exists()) {
            return null;
        }
        VirtualCore virtualCore = VirtualCore.INSTANCE;
        FileHashTask task = new FileHashTask(file);
        // In a virtual process the plugin resources are loaded synchronously before hashing.
        boolean waited;
        // The unlocked check skips the lock once resources are ready. The second check under the
        // lock keeps resolveResources from running twice when threads race.
        if (!PluginBootstrap.resourcesReady && virtualCore.isVirtualProcess()) {
            synchronized (PluginBootstrap.instance) {
                if (PluginBootstrap.resourcesReady) {
                    waited = false;
                } else {
                    waited = true;
                    PluginBootstrap.instance.initResources();
                }
            }
            // waited is true only for the call that ran resolveResources itself, so only that call
            // writes the two trace entries.
            if (waited) {
                timber.log.Timber.Forest.d("blockWaitLoadRun " + virtualCore.getProcessType() + " \n "
                        + Log.getStackTraceString(new RuntimeException("blockWaitLoadRun")), new Object[0]);
            }
        } else {
            waited = false;
        }
        // The hash is computed outside the lock, so other threads wait only while resources are
        // being resolved.
        String hash = task.invoke();
        if (waited) {
            timber.log.Timber.Forest.d("blockWaitLoadRun " + virtualCore.getProcessType() + " return " + hash, new Object[0]);
        }
        return hash;
    }
}
