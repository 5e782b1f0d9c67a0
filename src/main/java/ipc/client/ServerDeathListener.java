/*
 * Receives the server binder's death notice registered in obtainServerBinder. It clears the
 * client's server under lock, then runs the whole obtainServerBinder sequence again, retries and
 * sleeps included, on the thread that delivers the notice.
 */
package ipc.client;

import android.content.Context;
import android.os.IBinder;
import android.os.Process;

import app.volume.Logger2;

//服务器死亡通知
public final class ServerDeathListener implements IBinder.DeathRecipient{

    public final Context context;
    public final IpcClient client;

    public ServerDeathListener(IpcClient client, Context context) {
        this.client = client;
        this.context = context;
    }


    @Override
    public final void binderDied() {
        Context ctx = context;
        IpcClient cli = client;
        Logger2.debug("Meta-IPC-Client", String.format("pkg:%s pid:%s disconnected from server,Try to rebind",ctx.getPackageName(), Process.myPid()));
        synchronized (cli.lock) {
            cli.server = null;
        }
        client.obtainServerBinder(context);
    }
}
