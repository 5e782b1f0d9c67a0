// Stand-in for the client of the phone maker's OpenID (OUID) service (com.heytap.openid), which only
// exists on that maker's phones: the binding to its IdentifyService is kept here, and with no such
// service on this machine the binding never connects, so no id is ever read.
package com.heytap.openid.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public class OpenIdClient {

    public static class Holder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }

    /** The bound IdentifyService, null until it connects. */
    public IBinder service;

    /** Notified when the service connects or goes away. */
    public final Object lock = new Object();

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /** Reads the id of the given kind ("OUID") from the bound service; the service is absent here. */
    public String getId(Context context, String kind) throws RemoteException {
        if (service == null) {
            throw new RemoteException("OpenID service not connected");
        }
        throw new RemoteException("OpenID service unavailable: " + kind);
    }
}
