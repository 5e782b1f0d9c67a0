/*
 * Keeps one process-wide link to an IPC server process and sends provider lookups, keyed calls and
 * provider registrations through it. obtainServerBinder first asks a content provider for the
 * server binder. If that yields no binder, it binds the service through ServerConnection. Once a
 * server is stored under lock, runPendingActions replays the queued actions, and repeatable ones
 * stay queued so they run again after every reconnect. ServerDeathListener and ServerConnection
 * clear the server and reconnect when it goes away. Calls and lookups check liveness by pinging
 * the binder, and they fail with NotConnectedException when no live server is held.
 */
package ipc.client;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meta.ipc.internal.IIPCInterface;
import com.meta.ipc.internal.IIPCServer;
import com.meta.ipc.provider.FunctionProviderRemoteProxy;
import com.meta.ipc.server.IPCContentProvider;
import com.meta.ipc.server.IPCService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.store.AppException;
import app.volume.Logger2;
import ipc.exception.NotConnectedException;
import ipc.proxy.FunctionClientProxy;
import ipc.proxy.FunctionProvider;
import result.KeyValueParcel;
import result.ResultWrapper;

public class IpcClient {

    /**
     * Shared instance, built once in the static initializer below.
     */
    public static final IpcClient INSTANCE;

    /**
     * Guards server and pendingActions. ServerConnection and ServerDeathListener also take it when
     * they replace server.
     */
    public final Object lock;
    public final AtomicBoolean started;
    /**
     * Keyed by registration key. It is kept in step with providerProxies under providerLock.
     */
    public final Map<String, FunctionProvider> providers;
    /**
     * Remembers the proxy made for each provider, so removeProvider can find that exact queued
     * registration by identity.
     */
    public final Map<FunctionProvider, FunctionProviderRemoteProxy> providerProxies;
    /**
     * Actions to run against each newly connected server. Only repeatable ones survive a replay.
     */
    public final LinkedList<PendingAction> pendingActions;
    public final int version = 1;
    public boolean debug = false; //默认关闭调试
    public boolean connecting;
    public boolean standalone;// 独立上端
    public IIPCServer server;
    /**
     * Serialises registerProvider and removeProvider. Both take it before lock, so the two locks
     * are always taken in the same order.
     */
    public final Object providerLock;

    public IpcClient(){
        this.started = new AtomicBoolean(false);
        new Handler(Looper.getMainLooper());
        this.pendingActions = new LinkedList<PendingAction>();
        this.lock = new Object();
        this.providers = new ConcurrentHashMap<String, FunctionProvider>();
        this.providerProxies = new ConcurrentHashMap<FunctionProvider, FunctionProviderRemoteProxy>();
        this.providerLock = new Object();
    }

    static {
        INSTANCE = new IpcClient();
    }

    //通过key 获取
    public @NonNull <T extends FunctionProvider> T getFunctionProvider(@NonNull String key) throws RemoteException, AppException, NotConnectedException {
        // No server, or a server whose binder no longer answers a ping, gives
        // NotConnectedException. An unknown key gives AppException. A reflection failure while
        // building the proxy becomes a RemoteException carrying only the message.
        IIPCServer server = aliveServer();
        if (server == null) {
            throw new NotConnectedException();
        } else {
            IIPCInterface provider = server.get(key);
            if (provider == null) {
                throw new AppException("Function provider not found. key:" + key, null);
            } else {
                try {
                    return FunctionClientProxy.createProxy(provider);
                } catch (NoSuchMethodException | ClassNotFoundException exception) {
                    throw new RemoteException(exception.getMessage());
                }
            }
        }
    }

    /**
     * Takes a snapshot under lock. Callers use it outside the lock, so the server can still die
     * before the call, and those calls then fail with RemoteException.
     */
    private IIPCServer aliveServer() {
        synchronized (lock) {
            return isServerAlive() ? server : null;
        }
    }

    //查看子进程状态
    public boolean isServerAlive() {
        synchronized (lock) {
            // pingBinder makes a round trip to the server process each time and returns false once
            // that process has died.
            return server != null && server.asBinder().pingBinder();
        }
    }

    // 获取服务端Binder 与之链接
    public final void obtainServerBinder(Context context) {
        IBinder binder = null;
        // Copied once, so every attempt in the retry loop uses the same authority and debug flag.
        boolean standalone = this.standalone;
        boolean debug = this.debug;
        int VALUE = IPCContentProvider.DEFAULT_VALUE;
        Bundle obtainServerArg = new Bundle();
        obtainServerArg.putBoolean("key.server.debug", debug);
        // Up to 127 attempts. It sleeps 50 ms only when the resolver or the provider client is
        // null, which is at most about 6.35 s of sleeping in all. A null result bundle or an
        // exception retries at once.
        for (int count = 1; count < 128; ++count) {
            try {
                // For package "com.example.app" this gives "com.example.app.ipc.server", or
                // "com.example.app.ipc.server.standalone" in standalone mode.
                String uriString = String.format(standalone ? "%s.ipc.server.standalone" : "%s.ipc.server", context.getPackageName());
                ContentResolver resolver = context.getContentResolver();//解析器
                if (resolver != null) {
                    ContentProviderClient providerClient = resolver.acquireContentProviderClient(uriString);
                    if (providerClient != null) {
                        try {
                            // The provider client is released in the finally block whether the
                            // call returns, returns null or throws.
                            Bundle result = providerClient.call("obtainServerProxy", null, obtainServerArg);
                            if (result != null) {
                                binder = result.getBinder("key.server.binder");
                                // Any non-null bundle ends the loop, even one with no binder under
                                // that key. A null binder then falls through to bindService below.
                                break;
                            }
                        } finally {
                            providerClient.release();
                        }
                    } else {
                        SystemClock.sleep(50L);
                    }
                } else {
                    SystemClock.sleep(50L);
                }
            } catch (Exception exception) {
                Logger2.warnWithThrowable("Meta-IPC-Server-ContentProvider", "GetServerBinder failed. Count", exception);
            }

            // Runs after every attempt that did not break out, so an attempt that threw is logged
            // twice.
            Logger2.warn("Meta-IPC-Server-ContentProvider", "GetServerBinder failed. Count: " + count);
        }

        // The generated AIDL asInterface returns null for a null binder, so iipcServer is null
        // exactly when binder is.
        IIPCServer iipcServer = IIPCServer.Stub.asInterface(binder);
        if (binder == null) {
            // Fallback: ServerConnection stores the server and replays pending actions once the
            // service connects.
            ServerConnection connection = new ServerConnection(this, context);
            IPCService.bindService(context, this.standalone, connection,  1);
        } else {
            try {
                // The death listener is attached before server is published, so a death after
                // connect triggers a reconnect. linkToDeath throws RemoteException if the binder
                // is already dead, and that leads to a fresh attempt.
                binder.linkToDeath(new ServerDeathListener(this, context), 0);
                synchronized (lock) {
                    server = iipcServer;
                }
                Logger2.debug("Meta-IPC-Client", String.format("pkg:%s pid:%s connected to server",context.getPackageName(),Process.myPid()));
                runPendingActions(iipcServer);
            } catch (RemoteException exception) {
                Logger2.debug("Meta-IPC-Client",String.format("pkg:%s pid:%s disconnected from server,Try to rebind",context.getPackageName(),Process.myPid()));
                obtainServerBinder(context);
            }
        }
    }


    /**
     * Drains the queue under lock and runs each action against the given server. A failed action
     * is logged and does not stop the rest. Repeatable actions are collected and re-added at the
     * end in their original order, and non-repeatable ones are dropped even if they failed. Remote
     * calls run while lock is held, so other users of lock wait meanwhile.
     */
    public final void runPendingActions(IIPCServer server) {
        List<PendingAction> actions = new ArrayList<PendingAction>();
        synchronized (lock) {
            while(!pendingActions.isEmpty()) {
                PendingAction action = pendingActions.removeFirst();
                Logger2.debug("Meta-IPC-Client", "onRemoteServerAvailable,execute delayed action:" + action + " Action is repeatable :" + action.repeatable);
                try {
                    action.execute(server);
                } catch (RemoteException exception) {
                    Logger2.warnWithThrowable("Meta-IPC-Client", "Failed to execute remote operation",exception);
                }
                if (action.repeatable) {
                    actions.add(action);
                }
            }
            // Re-adding only after the drain loop keeps the while loop from seeing the same
            // repeatable actions again and never ending.
            pendingActions.addAll(actions);
        }
    }



    //根据key调用
    public @NonNull <T> ResultWrapper<T> call(@NonNull String key) {
        return this.call(key, null);
    }

    //带参数调用
    public @NonNull <T> ResultWrapper<T> call(@NonNull String key, @Nullable Object value) {
        // Failures come back as an error ResultWrapper rather than an exception. Both a missing
        // server and a failed remote call are reported this way.
        IIPCServer server = aliveServer();
        if (server != null) {
            try {
                return server.call(new KeyValueParcel<>(key, value));
            } catch (RemoteException exception) {
                return ResultWrapper.error(exception);
            }
        } else {
            return ResultWrapper.error(new NotConnectedException());
        }
    }

    // Registers a provider of this process under key, for other processes to call. The
    // registration stays queued, so that a reconnect registers it with the new server again.
    public void registerProvider(@NonNull String key, @NonNull FunctionProvider provider) {
        synchronized (providerLock) {
            // A fresh proxy is created for every registration.
            FunctionProviderRemoteProxy proxy = new FunctionProviderRemoteProxy(provider);
            providers.put(key, provider);
            providerProxies.put(provider, proxy);
            AddProviderAction action = new AddProviderAction(key, proxy);
            synchronized (lock) {
                // If a server is alive, registration happens at once. The action is queued either
                // way, so the next connection registers it again, or for the first time if no
                // server was up.
                if (isServerAlive()) {
                    try {
                        action.execute(server);
                    } catch (RemoteException exception) {
                        Logger2.warnWithThrowable("Meta-IPC-Client", "Failed to register provider " + key, exception);
                    }
                }
                pendingActions.add(action);
            }
        }
    }

    //移除一个远程子进程提供者
    public void removeProvider(@NonNull String key) {
        // An unknown key is a no-op. A failed remote removal is ignored, but the queued
        // registration is still removed, so a later reconnect will not re-add the provider.
        synchronized (providerLock) {
            FunctionProvider provider = providers.remove(key);
            if (provider == null) {
                return;
            }
            FunctionProviderRemoteProxy proxy = providerProxies.remove(provider);
            synchronized (lock) {
                if (isServerAlive()) {
                    try {
                        server.removeProvider(key);
                        Logger2.debug("Meta-IPC-Client","Removed provider from remote server : " + key + " -> " + provider);
                    } catch (RemoteException exception) {
                    }
                }
                Iterator<PendingAction> iterator = pendingActions.iterator();
                while(iterator.hasNext()) {
                    PendingAction action = iterator.next();
                    if (action instanceof AddProviderAction)
                        if (((AddProviderAction) action).proxy == proxy) {
                            iterator.remove();
                            Logger2.debug("Meta-IPC-Client","Removed provider from local pending list : " + key + " -> " + provider);
                        }
                }
            }
        }
    }

    /**
     * Work to replay against a server. repeatable decides whether it stays queued after a replay.
     */
    public abstract static class PendingAction {
        public final boolean repeatable;

        public PendingAction(boolean repeatable) {
            this.repeatable = repeatable;
        }

        public abstract void execute(IIPCServer server) throws RemoteException;
    }


    // 当子进程没有启动时应滞留队列中 等待执行
    public static class AddProviderAction extends PendingAction {
        public final String key;
        public final FunctionProviderRemoteProxy proxy;

        public <T> AddProviderAction(String key, FunctionProviderRemoteProxy proxy) {
            // Always repeatable, so the registration is replayed on every reconnect until
            // removeProvider deletes it from the queue.
            super(true);
            this.key = key;
            this.proxy = proxy;
        }

        @Override
        public void execute(IIPCServer server) throws RemoteException {
            server.addProvider(this.key, this.proxy);
        }
    }



}
