/*
 * Forwards calls made on a dynamic proxy to a remote IPC interface through a RemoteProxy, and on
 * binder death removes that remote's binder from a shared static cache.
 */
package ipc.proxy;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.parcel.Provider;
import app.volume.Logger2;

import com.meta.ipc.internal.IIPCInterface;

import ipc.proxy2.RemoteProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InterfaceClientProxy implements InvocationHandler, IBinder.DeathRecipient {
    /**
     * Keyed by the remote's binder; removals synchronize on the map.
     */
    public static final Map<IBinder, Provider<IIPCInterface>> binderCache = new ConcurrentHashMap<>(16);
    public final RemoteProxy callHandler;
    public final IIPCInterface remote;

    public InterfaceClientProxy(IIPCInterface iIPCInterface) throws NoSuchMethodException, RemoteException {
        this.remote = iIPCInterface;
        this.callHandler = new RemoteProxy(iIPCInterface);
        try {
            iIPCInterface.asBinder().linkToDeath(this, 0);
        } catch (RemoteException unused) {
            // A failed link means the binder is already dead, so its entry is removed at once.
            binderDied();
        }
    }

    @Override
    public void binderDied() {
        String message = new StringBuilder("BinderDied remove remote binder from cache remote:").append(this.remote).append(" this:").append(this).toString();
        // Logging is skipped unless debug output is enabled; the cache removal below happens
        // either way.
        if (Logger2.debugEnabled) {
            Log.i("Meta-IPC-InterfaceClientProxy", message);
        }
        synchronized (binderCache) {
            binderCache.remove(this.remote.asBinder());
        }
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        return this.callHandler.invoke(obj, method, objArr);
    }
}
