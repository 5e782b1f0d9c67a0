package app.startup2

import app.ipc.IpcFuncProviderImpl
import app.startup.StartupProject
import ipc.client.IpcClient

/** Connects this process's IPC client to the app's IPC server (the "<package>.ipc.server" provider). */
class IpcInitializer(private val project: StartupProject) : () -> Unit {
    override fun invoke() {
        IpcClient.INSTANCE.obtainServerBinder(project.getApplication())
        // the host's functions that a game process asks for by this key (GameIpcLauncher, RebootGameLauncher)
        if (project.isMainProcess()) IpcClient.INSTANCE.registerProvider("mw_ipc_func_provider", IpcFuncProviderImpl())
    }
}
