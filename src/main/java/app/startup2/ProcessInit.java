/*
 * Wires process startup in order. It sets VirtualLifecycleInitTask as VirtualCore's app factory,
 * starts PluginBootstrap unless its started flag is already set, and registers the component
 * delegate only when the process type is P. Last, it launches the blacklist check on the Default
 * dispatcher in GlobalScope and returns without waiting for it.
 */
package app.startup2;

import app.lifecycle.VirtualCore;
import app.hotfix2.HotfixConfig;
import app.hotfix2.PluginBootstrap;
import app.startup.StartupProject;
import com.meta.p4n.tags.enums.initialize.ProcessType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

public final class ProcessInit extends Lambda<Unit> implements Function0<Unit> {
    public final StartupProject project;

    public ProcessInit(StartupProject startupProject) {
        super(0);
        this.project = startupProject;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        VirtualCore virtualCore = VirtualCore.INSTANCE;
        VirtualLifecycleInitTask creator = VirtualLifecycleInitTask.INSTANCE;
        // Assigned first, before the bootstrap and delegate steps run.
        VirtualCore.appFactory = creator;
        HotfixConfig hotfixConfig = HotfixConfig.INSTANCE;
        PluginBootstrap pluginBootstrap = PluginBootstrap.instance;
        // startIfNeeded is called only while PluginBootstrap.started is false.
        if (!PluginBootstrap.started) {
            pluginBootstrap.startIfNeeded();
        }
        if (virtualCore.getProcessType() == ProcessType.P) {
            virtualCore.registerComponentDelegate();
        }
        // The lambda captures this.project; the Job is dropped, so invoke returns Unit before the
        // check has finished.
        BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BlacklistCheckCoroutineKt.blacklistCheckCoroutine(this.project, continuation));
        return Unit.INSTANCE;
    }
}
