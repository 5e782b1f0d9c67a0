package com.meta.ipc.internal;

import android.os.Bundle;

import com.meta.ipc.internal.IIPCCallHandler;
import com.meta.ipc.internal.IIPCClientCallback;
import com.meta.ipc.internal.IIPCEventObserver;
import com.meta.ipc.internal.IIPCInterface;
import result.KeyValueParcel;
import result.ResultWrapper;

// The IPC server that the processes of the app share: function providers, call handlers and
// events, each under a key.
interface IIPCServer {
    void addCallHandler(String key, IIPCCallHandler handler, int priority);
    void addProvider(String providerKey, IIPCInterface provider);
    ResultWrapper call(in KeyValueParcel parcel);
    void emit(String key, in Bundle data);
    IIPCInterface get(String providerKey);
    String[] getProviders();
    boolean isProviderAvailable(String providerKey);
    void kill(int pid);
    void off(String key, IIPCEventObserver observer);
    void on(String key, IIPCEventObserver observer);
    void registerClientCallBack(IIPCClientCallback callback);
    boolean removeCallHandler(String key, IIPCCallHandler handler);
    boolean removeProvider(String providerKey);
}
