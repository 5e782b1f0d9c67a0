package com.meta.ipc.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Hands out the IPC server's binder to a process that binds it, the way to the server when
 * IPCContentProvider can't be reached. The standalone server runs in a process of its own.
 */
public class IPCService extends Service {

    public static void bindService(Context context, boolean standalone, ServiceConnection connection, int flags) {
        Intent intent = new Intent(context, standalone ? Standalone.class : IPCService.class);
        context.bindService(intent, connection, flags);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return IPCServer.INSTANCE;
    }

    public static class Standalone extends IPCService {
    }
}
