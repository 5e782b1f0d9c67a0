/*
 * Exposes a local FunctionProvider over Binder: each incoming call bundle goes straight to a
 * RemoteInvoker built around the provider. getInterfaces reports the names of the interfaces the
 * provider's class declares, worked out on the first request and then reused.
 */
package com.meta.ipc.provider;

import android.os.Bundle;
import android.os.RemoteException;

import com.meta.ipc.internal.IIPCInterface;

import ipc.proxy.FunctionProvider;
import ipc.proxy2.RemoteInvoker;

public class FunctionProviderRemoteProxy extends IIPCInterface.Stub {

    private final FunctionProvider mLocalProvider;

    /**
     * Stays null until the first getInterfaces call fills it. Reflection's getInterfaces lists
     * only the interfaces the concrete class declares itself, not ones inherited from
     * superclasses.
     */
    private String[] mInterfaces = null;

    private final RemoteInvoker mMethodInvoker;

    public FunctionProviderRemoteProxy(FunctionProvider provider) {
        this.mLocalProvider = provider;
        this.mMethodInvoker = new RemoteInvoker(provider.getClass(), provider);
    }

    private void ensureInterfaces() {
        if (mInterfaces == null) {
            Class<?>[] functionClasses = mLocalProvider.getClass().getInterfaces();
            String[] functions = new String[functionClasses.length];
            for (int i = 0; i < functionClasses.length; i++) {
                functions[i] = functionClasses[i].getName();
            }
            mInterfaces = functions;
        }
    }

    @Override
    public String[] getInterfaces() {
        ensureInterfaces();
        return mInterfaces;
    }

    @Override
    public Bundle call(Bundle data) throws RemoteException {
        return mMethodInvoker.invokeMethod(data);
    }
}
