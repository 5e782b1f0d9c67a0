/*
 * Wraps an object behind a single interface so another process can call it over Binder, keeping
 * one proxy per target object in a process-wide cache. getProxy is the only way to build one. call
 * hands the bundle to a RemoteInvoker bound to the given interface.
 */
package com.meta.ipc.provider;

import android.os.Bundle;
import android.os.RemoteException;

import com.meta.ipc.internal.IIPCInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.parcel.TypeNames;
import ipc.proxy2.RemoteInvoker;

public class InterfaceRemoteProxy extends IIPCInterface.Stub {

    /**
     * Keyed by the target object, so a second getProxy for the same target returns the first proxy
     * even if a different interface is passed.
     */
    private static final Map<Object, InterfaceRemoteProxy> CALLBACK_INSTANCE_PROXY_CACHE = new ConcurrentHashMap<>(16);

    private final RemoteInvoker mMethodInvoker;

    private final String[] mInterfaces;

    private InterfaceRemoteProxy(
            Class<?> anInterface,
            Object target) {
        mMethodInvoker = new RemoteInvoker(anInterface, target);
        mInterfaces = TypeNames.toNames(new Class[]{anInterface});
    }

    public static InterfaceRemoteProxy getProxy(Class<?> anInterface, Object target) {
        // The lock makes the get-then-put a single step, so two threads asking for the same target
        // cannot each build and store their own proxy.
        synchronized (CALLBACK_INSTANCE_PROXY_CACHE) {
            InterfaceRemoteProxy proxy = CALLBACK_INSTANCE_PROXY_CACHE.get(target);
            if (proxy == null) {
                proxy = new InterfaceRemoteProxy(anInterface, target);
                CALLBACK_INSTANCE_PROXY_CACHE.put(target, proxy);
            }
            return proxy;
        }
    }

    @Override
    public Bundle call(Bundle data) throws RemoteException {
        return mMethodInvoker.invokeMethod(data);
    }

    @Override
    public String[] getInterfaces() {
        return mInterfaces;
    }
}
