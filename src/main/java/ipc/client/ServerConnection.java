/*
 * Serves as the service connection used when the content-provider lookup yields no server binder.
 * On connect it stores the server interface under the client's lock and replays pending actions.
 * On disconnect it unbinds itself, clears the server and binds again with a new connection object.
 */
package ipc.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meta.ipc.internal.IIPCServer;
import com.meta.ipc.server.IPCService;

import app.volume.Logger2;

public class ServerConnection implements ServiceConnection {

    public final Context context;

    public final IpcClient manager;

    public ServerConnection(IpcClient manager, Context context) {
        this.manager = manager;
        this.context = context;
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        Logger2.debug("Meta-IPC-Client", "Connected to ipc server");

        synchronized (manager.lock) {
            manager.server = IIPCServer.Stub.asInterface(service);
        }
        // manager.server is read again outside the lock, so the value replayed against is whatever
        // is stored at that moment.
        manager.runPendingActions(manager.server);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

        // clear the bind if disconnected
        context.unbindService(this);
        // rebind to ipc server
        Logger2.debug("Meta-IPC-Client","Disconnected from ipc server,Try to rebind");
        synchronized (manager.lock){
            manager.server = null;
        }
        // A new instance is used because this one was just unbound.
        IPCService.bindService(context, manager.standalone, new ServerConnection(manager, context),  1);
    }
}
