package app.lifecycle;

import android.content.Intent;
import android.util.Log;

import app.hotfix2.PluginBootstrap;

import core.client.MetaCore;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process and package control. Most calls wait on blockWaitInit, but virtual processes take
 * shortcuts before the plugin has started.
 */
public final class ProcessServiceImpl implements ProcessService {
    @Override
    public void killApp(String packageName, int userId) {
        VirtualCore.INSTANCE.blockWaitInit(new KillAppTask(packageName, userId));
    }

    @Override
    public boolean isAppActive(String packageName) {
        return VirtualCore.INSTANCE.blockWaitInit(new IsActiveTask(packageName)).booleanValue();
    }

    @Override
    public void enableVipFeatures(boolean enable) {
        VirtualCore virtualCore = VirtualCore.INSTANCE;
        Function0 task = new EnableVipTask(enable);
        // In a virtual process, the toggle is delayed until PluginBootstrap has finished init.
        // Elsewhere it runs at once.
        if (virtualCore.isVirtualProcess()) {
            // Before the plugin has started, the call site's stack trace is passed to xp.a.d.a.
            if (!PluginBootstrap.started) {
                timber.log.Timber.Forest.d("delayInitRun " + virtualCore.getProcessType() + " \n "
                        + Log.getStackTraceString(new RuntimeException("delayInitRun")), new Object[0]);
            }
            // Runs now once initialization has finished, otherwise queues the task.
            HashSet<PluginBootstrap.PendingCallback> pendingTasks = PluginBootstrap.pendingCallbacks;
            // initFinished is tested under the pendingTasks lock, so the check and the add stay
            // atomic with respect to other holders of that lock.
            synchronized (pendingTasks) {
                if (PluginBootstrap.callbacksRun) {
                    task.invoke();
                } else {
                    pendingTasks.add(new PluginBootstrap.PendingCallback(task));
                }
            }
        } else {
            task.invoke();
        }
    }

    @Override
    public boolean resumeOrLaunchApp(String packageName) {
        return VirtualCore.INSTANCE.blockWaitInit(new ResumeOrLaunchTask(packageName)).booleanValue();
    }

    @Override
    public void uninstall(String packageName, boolean deleteFiles) {
        VirtualCore.INSTANCE.blockWaitInit(new UninstallTask(packageName, deleteFiles));
    }

    @Override
    public Intent getLaunchIntent(String packageName, int userId) {
        return VirtualCore.INSTANCE.blockWaitInit(new LaunchIntentTask(packageName, userId));
    }

    @Override
    public boolean isAppInstalled(String packageName) {
        // Outside a virtual process, or once the plugin has started, the query waits on init.
        // Before that, checkAppInstalled answers without waiting.
        if (!VirtualCore.INSTANCE.isVirtualProcess() || PluginBootstrap.started) {
            return VirtualCore.INSTANCE.blockWaitInit(new IsInstalledTask(packageName)).booleanValue();
        }
        return VirtualCore.INSTANCE.checkAppInstalled(packageName);
    }

    @Override
    public int startActivity(String packageName, int userId) {
        return ((Number) VirtualCore.INSTANCE.blockWaitInit(new ProcessStartActivityTask(packageName, userId))).intValue();
    }

    @Override
    public String version() {
        // Order of lookup: MetaCore once resources are ready, then the cached coreVersion if it is
        // non-empty, then a blocking lookup.
        if (VirtualCore.INSTANCE.isVirtualProcess()) {
            if (PluginBootstrap.resourcesReady) {
                timber.log.Timber.Forest.d("VirtualCore MetaCore.get().version(): " + MetaCore.get().version(), new Object[0]);
                String version = MetaCore.get().version();
                Intrinsics.checkNotNullExpressionValue(version, "get().version()");
                return version;
            }
            String coreVersion = VirtualCore.coreVersion;
            timber.log.Timber.Forest.d("VirtualCore VirtualCore.version: " + VirtualCore.coreVersion, new Object[0]);
            // An empty coreVersion falls through to the blocking lookup below.
            if (coreVersion.length() > 0) {
                return coreVersion;
            }
        }
        // A null result here throws instead of being returned.
        Object blockWaitInit = VirtualCore.INSTANCE.blockWaitInit(VersionTask.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(blockWaitInit, "VirtualCore.blockWaitIni…get().version()\n        }");
        return (String) blockWaitInit;
    }
}
