package app.startup2

import app.startup.StartupProject
import ipc.client.IpcClient

/** Connects this process's IPC client to the app's IPC server (the "<package>.ipc.server" provider). */
class IpcInitializer(private val project: StartupProject) : () -> Unit {
    override fun invoke() {
        IpcClient.INSTANCE.obtainServerBinder(project.getApplication())
    }
}
