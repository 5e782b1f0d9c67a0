/*
 * Runs the single hub that clients reach through IPCServer.INSTANCE, keeping four registries:
 * client callbacks keyed by process id, event observers per key, named providers, and call
 * handlers per key with a priority. Providers are registered, looked up and removed by name, and
 * clients are told when one is added or when its Binder dies. call passes a request through a
 * key's handlers until one answers with code 2, and emit offers an event to a key's observers
 * until one reports it handled. Every broadcast over a registry runs inside a block synchronized
 * on that registry.
 */
package com.meta.ipc.server;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.meta.ipc.internal.IIPCCallHandler;
import com.meta.ipc.internal.IIPCClientCallback;
import com.meta.ipc.internal.IIPCEventObserver;
import com.meta.ipc.internal.IIPCInterface;
import com.meta.ipc.internal.IIPCServer;

import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.parcel.CallbackRegistry;
import app.volume.Logger2;
import result.KeyValueParcel;
import result.ResultWrapper;

class IPCServer extends IIPCServer.Stub {

    private static final String TAG = "Meta-IPC-Server";

    public static final IPCServer INSTANCE = new IPCServer();

    /**
     * Orders call-handler entries by their Integer cookie, which is the priority given to
     * addCallHandler, in ascending order: priority 1 compares before priority 5.
     */
    private static final Comparator<CallbackRegistry.CallbackEntry<IIPCCallHandler, Integer>> CALL_HANDLER_COMPARATOR =
            (first, second) -> Integer.compare(first.cookie, second.cookie);

    /**
     * Each client callback is stored with the caller's process id as its cookie, so
     * registerClientCallBack can spot a repeat from the same process.
     */
    private final RemoteCallbackList<IIPCClientCallback> mClients = new RemoteCallbackList<>();

    /**
     * Observer lists per key. A key's list is created by its first on call and is never removed
     * from the map, even after off empties it.
     */
    private final Map<String, RemoteCallbackList<IIPCEventObserver>> mObservers = new ConcurrentHashMap<>();

    //Provider name -> provider
    private final ProviderRegistry mProviders = new ProviderRegistry();

    /**
     * Call handlers per key, created lazily by addCallHandler; each registry stores the handler's
     * priority as its cookie.
     */
    private final Map<String, CallbackRegistry<IIPCCallHandler, Integer>> mCallHandlers = new ConcurrentHashMap<>();

    private IPCServer() {
    }

    /**
     * Sends onProviderAvailable to each registered client. A client that throws is logged and
     * skipped, so the remaining clients are still told.
     */
    private void notifyClientProviderAvailable(final String providerKey) {
        synchronized (mClients) {
            // beginBroadcast and finishBroadcast must pair and cannot nest, so the lock on
            // mClients and the finally block keep broadcasts from overlapping or staying open.
            int nBroadcastItem = mClients.beginBroadcast();
            try {
                for (int i = 0; i < nBroadcastItem; i++) {
                    try {
                        mClients.getBroadcastItem(i).onProviderAvailable(providerKey);
                    } catch (RemoteException tr) {
                        Logger2.warnWithThrowable(TAG, String.format("Failed to notify client provider available key:%s", providerKey), tr);
                    }
                }
            } finally {
                mClients.finishBroadcast();
            }
        }
    }

    /**
     * Counterpart used by ProviderRegistry when a provider's Binder dies; failures are logged only
     * while debug logging is on.
     */
    private void notifyClientProviderUnavailable(final String providerKey) {
        synchronized (mClients) {
            int nBroadcastItem = mClients.beginBroadcast();
            try {
                for (int i = 0; i < nBroadcastItem; i++) {
                    try {
                        mClients.getBroadcastItem(i).onProviderUnAvailable(providerKey);
                    } catch (RemoteException tr) {
                        if (Logger2.debugEnabled) {
                            Log.e(TAG, "Failed to notify client provider unavailable", tr);
                        }
                    }
                }
            } finally {
                mClients.finishBroadcast();
            }
        }
    }

    /**
     * Registers the handler under the key with its priority as the cookie, creating the key's
     * registry on first use. The log shows whatever register returned.
     */
    @Override
    public void addCallHandler(final String key, final IIPCCallHandler handler, int priority) throws RemoteException {
        synchronized (mCallHandlers) {
            CallbackRegistry<IIPCCallHandler, Integer> callbacks = mCallHandlers.get(key);
            if (callbacks == null) {
                callbacks = new CallbackRegistry<>(CALL_HANDLER_COMPARATOR);
                mCallHandlers.put(key, callbacks);
            }
            Logger2.debug(TAG, String.format("CallHandler %s registered: %s", key, callbacks.register(handler, priority)));
        }
    }

    /**
     * The provider's name becomes its cookie in mProviders. Clients are notified only after the
     * mProviders lock is released, so notifying holds only the mClients lock.
     */
    @Override
    public void addProvider(final String providerKey, final IIPCInterface provider) throws RemoteException {
        synchronized (mProviders) {
            Logger2.debug(TAG, String.format("Provider %s registered: %s", providerKey, mProviders.register(provider, providerKey)));
        }
        notifyClientProviderAvailable(providerKey);
    }

    /**
     * Asks the handlers registered under parcel.key one by one, in activeItems order, and returns
     * the first result whose code is 2. A key with no registry or no active handlers yields code 1
     * with null data, and a RemoteException from any handler ends the loop with
     * ResultWrapper.error. Example: handlers answering 0, 2 and 2 return the second handler's
     * result, and the third is never called.
     */
    @Override
    public ResultWrapper call(final KeyValueParcel parcel) throws RemoteException {
        final String key = parcel.key;
        synchronized (mCallHandlers) {
            CallbackRegistry<IIPCCallHandler, Integer> callbacks = mCallHandlers.get(key);
            if (callbacks == null) {
                Logger2.warn(TAG, String.format("No handler for key: %s", key));
                return new ResultWrapper<>(1, null);
            } else {
                final int numSubscribers = callbacks.beginBroadcast2();
                try {
                    if (numSubscribers == 0) {
                        Logger2.warn(TAG, String.format("No handler for key: %s", key));
                        return new ResultWrapper<>(1, null);
                    }
                    // 按优先级依次分发，直到某个处理器返回结果码 2
                    for (int i = 0; i < numSubscribers; i++) {
                        IIPCCallHandler callback = callbacks.activeItems[i].item;
                        try {
                            ResultWrapper result = callback.call(parcel);
                            if (result != null && result.code == 2) {
                                return result;
                            }
                        } catch (RemoteException e) {
                            return ResultWrapper.error(e);
                        }
                    }
                } finally {
                    // Runs on every return path, including the early returns inside the loop, so
                    // the registry's broadcast is always closed.
                    callbacks.finishBroadcast2();
                }
            }
        }
        // Reached only when handlers exist but none answered with code 2 (each returned null or
        // another code).
        return null;
    }

    /**
     * Offers the event to each observer of the key until one returns true. An observer that throws
     * is logged and counts as not handling it, so delivery moves on. With no list for the key the
     * event is logged and dropped; an empty list also logs and delivers nothing.
     */
    @Override
    public void emit(final String key, final Bundle data) throws RemoteException {
        synchronized (mObservers) {
            RemoteCallbackList<IIPCEventObserver> callbacks = mObservers.get(key);
            if (callbacks != null) {
                final int numSubscribers = callbacks.beginBroadcast();
                try {
                    if (numSubscribers == 0) {
                        Logger2.warn(TAG, String.format("No observer for key: %s", key));
                    }
                    for (int i = 0; i < numSubscribers; i++) {
                        boolean handle = false;
                        try {
                            handle = callbacks.getBroadcastItem(i).on(key, data);
                        } catch (RemoteException e) {
                            Logger2.warnWithThrowable(TAG, String.format("Failed to dispatch event to observer key:%s data:%s", key, data), e);
                        }
                        if (handle) {
                            break;
                        }
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            } else {
                Logger2.warn(TAG, String.format("No observer for key:%s data:%s", key, data));
            }
        }
    }

    /**
     * Linear scan for the provider whose cookie equals providerKey, returned from inside the
     * broadcast while finally still closes it; null when nothing matches. A null providerKey
     * throws at equals once any provider is registered.
     */
    @Override
    public IIPCInterface get(final String providerKey) throws RemoteException {
        synchronized (mProviders) {
            final int numProviders = mProviders.beginBroadcast();
            try {
                for (int i = 0; i < numProviders; i++) {
                    IIPCInterface provider = mProviders.getBroadcastItem(i);
                    if (providerKey.equals(mProviders.getBroadcastCookie(i))) {
                        return provider;
                    }
                }
            } finally {
                mProviders.finishBroadcast();
            }
        }
        return null;
    }

    /**
     * Names of all providers present when the broadcast began, in list order; an empty array when
     * none are registered.
     */
    @Override
    public String[] getProviders() throws RemoteException {
        synchronized (mProviders) {
            final int numProviders = mProviders.beginBroadcast();
            String[] providers = new String[numProviders];
            try {
                for (int i = 0; i < numProviders; i++) {
                    providers[i] = (String) mProviders.getBroadcastCookie(i);
                }
            } finally {
                mProviders.finishBroadcast();
            }
            return providers;
        }
    }

    /**
     * Same scan as get, but equals is called on the stored name, so a null providerKey gives false
     * instead of an exception.
     */
    @Override
    public boolean isProviderAvailable(final String providerKey) throws RemoteException {
        synchronized (mProviders) {
            final int numProviders = mProviders.beginBroadcast();
            try {
                for (int i = 0; i < numProviders; i++) {
                    if (((String) mProviders.getBroadcastCookie(i)).equals(providerKey)) {
                        return true;
                    }
                }
            } finally {
                mProviders.finishBroadcast();
            }
        }
        return false;
    }

    /**
     * Kills the process with the given pid; the platform allows this only for processes this one
     * may signal, such as those sharing its user id.
     */
    @Override
    public void kill(int pid) throws RemoteException {
        android.os.Process.killProcess(pid);
    }

    /**
     * Unregisters the observer if the key has a list; an unknown key is ignored.
     */
    @Override
    public void off(final String key, final IIPCEventObserver observer) throws RemoteException {
        synchronized (mObservers) {
            RemoteCallbackList<IIPCEventObserver> callbacks = mObservers.get(key);
            if (callbacks != null) {
                callbacks.unregister(observer);
            }
        }
    }

    @Override
    public void on(final String key, final IIPCEventObserver observer) throws RemoteException {
        synchronized (mObservers) {
            RemoteCallbackList<IIPCEventObserver> callbacks = mObservers.get(key);
            if (callbacks == null) {
                callbacks = new RemoteCallbackList<>();
                mObservers.put(key, callbacks);
            }
            callbacks.register(observer);
        }
    }

    /**
     * Records the callback with the calling process id as its cookie. If that pid already has a
     * callback whose Binder still answers pingBinder, the new one is dropped with a warning. If
     * the older Binder no longer answers, the loop moves on and the new callback is registered as
     * well.
     */
    @Override
    public void registerClientCallBack(IIPCClientCallback callback) throws RemoteException {
        synchronized (mClients) {
            int pid = Binder.getCallingPid();
            int n = mClients.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    int pidRegistered = (Integer) mClients.getBroadcastCookie(i);
                    if (pidRegistered == pid) {
                        IIPCClientCallback callBackRegistered = mClients.getBroadcastItem(i);
                        if (callBackRegistered.asBinder().pingBinder()) {
                            Logger2.warn(TAG, String.format("Client callback %s already registered", callback));
                            return;
                        }
                    }
                }
            } finally {
                mClients.finishBroadcast();
            }
            mClients.register(callback, pid);
            Logger2.debug(TAG, String.format("Client %s registered", callback));
        }
    }

    /**
     * Returns false for an unknown key and for a handler the key's registry did not hold. The
     * key's registry stays in the map even when it becomes empty.
     */
    @Override
    public boolean removeCallHandler(final String key, final IIPCCallHandler handler) throws RemoteException {
        synchronized (mCallHandlers) {
            CallbackRegistry<IIPCCallHandler, Integer> callbacks = mCallHandlers.get(key);
            if (callbacks == null) {
                Logger2.debug(TAG, String.format("Can't remove call handler %s, not registered", key));
                return false;
            }
            boolean removed = callbacks.unregister(handler);
            Logger2.debug(TAG, String.format("CallHandler %s unregistered: %s", key, removed));
            return removed;
        }
    }

    /**
     * Unregisters the first provider whose name equals providerKey, while the broadcast is still
     * open; finally still ends the broadcast. Unlike a provider whose Binder dies, removal here
     * sends clients no unavailable notice.
     */
    @Override
    public boolean removeProvider(final String providerKey) throws RemoteException {
        synchronized (mProviders) {
            int numProviders = mProviders.beginBroadcast();
            try {
                for (int i = 0; i < numProviders; i++) {
                    IIPCInterface provider = mProviders.getBroadcastItem(i);
                    if (providerKey.equals(mProviders.getBroadcastCookie(i))) {
                        return mProviders.unregister(provider);
                    }
                }
            } finally {
                mProviders.finishBroadcast();
            }
        }
        return false;
    }

    /**
     * Inner class whose cookies are provider names. It reaches the enclosing server so a dead
     * provider Binder becomes an unavailable notice to every client.
     */
    public class ProviderRegistry extends RemoteCallbackList<IIPCInterface> {

        @Override
        public void onCallbackDied(IIPCInterface providerBinder, Object cookie) {
            super.onCallbackDied(providerBinder, cookie);
            final String providerKey = (String) cookie;
            notifyClientProviderUnavailable(providerKey);
        }
    }
}
