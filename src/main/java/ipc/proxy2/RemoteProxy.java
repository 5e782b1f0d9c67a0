/*
 * Client side of the same reflective call: invoke has an InvocationHandler's signature and turns a
 * method call into a bundle sent through the IIPCInterface binder. toString, hashCode, equals and
 * getObject are answered locally from the binder; any other call carries the method name,
 * parameter type names, arguments, argument count and a dispatcher choice. The reply bundle holds
 * either an exception, which is rethrown, or a value array whose first item is returned.
 */
package ipc.proxy2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.ObjectArrayParcelable;
import app.parcel.Provider;
import app.parcel.TypeNames;

import com.meta.ipc.internal.IIPCInterface;

import ipc.Dispatcher;
import ipc.Dispatchers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

public class RemoteProxy {
    public final IIPCInterface binder;
    public final RemoteBinder bridge;

    /**
     * Holds the binder as an IInterface so the local answers can reach asBinder.
     */
    public static class RemoteBinder {
        public final IInterface binder;

        public RemoteBinder(IInterface iInterface) {
            this.binder = iInterface;
        }
    }

    public RemoteProxy(@NonNull IIPCInterface iIPCInterface) {
        this.binder = iIPCInterface;
        this.bridge = new RemoteBinder(iIPCInterface);
    }

    private Bundle call(Bundle bundle) throws RemoteException {
        return this.binder.call(bundle);
    }

    public Object invoke(Object obj, @NonNull Method method, @Nullable Object[] objArr) throws Throwable {
        Object invoke;
        RemoteBinder remoteBinder = this.bridge;
        Objects.requireNonNull(remoteBinder);
        // Object methods and getObject are answered locally
        if ("toString".equals(method.getName()) && method.getParameterTypes().length == 0) {
            invoke = new StringBuilder("RemoteProxy:").append(remoteBinder.binder.asBinder().toString()).toString();
        } else if ("hashCode".equals(method.getName()) && method.getParameterTypes().length == 0) {
            invoke = Integer.valueOf(remoteBinder.binder.asBinder().hashCode());
        } else if ("equals".equals(method.getName()) && method.getParameterTypes().length == 1 && objArr != null
                && objArr.length == 1) {
            Object other = objArr[0];
            // equals holds only for another Provider whose object wraps the very same IBinder;
            // references are compared, not equals.
            if (!(other instanceof Provider)) {
                invoke = Boolean.FALSE;
            } else {
                IInterface object = (IIPCInterface) ((Provider) other).getObject();
                invoke = Boolean.valueOf(remoteBinder.binder.asBinder() == object.asBinder());
            }
        } else if ("getObject".equals(method.getName()) && method.getParameterTypes().length == 0) {
            invoke = remoteBinder.binder;
        } else {
            invoke = null;
        }
        // A null from the checks above sends the call to the remote side.
        if (invoke != null) {
            return invoke;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key.called.method.name", method.getName());
        Class<?>[] parameterTypes2 = method.getParameterTypes();
        bundle.putStringArray("key.called.method.parameter.type", TypeNames.toNames(parameterTypes2));
        // Zero-parameter methods always pass; otherwise the argument array must match the
        // parameter count. Example: a two-parameter method called with one argument falls through
        // to the IllegalArgumentException below.
        if (!(!(parameterTypes2.length == 0)) || (objArr != null && objArr.length == parameterTypes2.length)) {
            bundle.putParcelable("key.args", new ObjectArrayParcelable(objArr));
            bundle.putInt("key.called.method.args.count", parameterTypes2.length);
            Dispatcher mainThread = Dispatchers.mainThread;
            // The choice follows the calling thread: the main thread asks for main-thread
            // dispatch, a thread whose name starts with Binder gets direct, and any other gets
            // async.
            bundle.putParcelable("key.dispatcher.context", Thread.currentThread() == Looper.getMainLooper().getThread() ? Dispatchers.mainThread : Thread.currentThread().getName().startsWith("Binder") ? Dispatchers.direct : Dispatchers.async);
            Bundle call;
            try {
                call = call(bundle);
            } catch (Exception e) {
                // Transport failures become InvocationTargetException naming the method and
                // arguments.
                throw new InvocationTargetException(e,
                        String.format("Invoke remote method failed. method:%s args:%s", method, Arrays.toString(objArr)));
            }
            if (call != null) {
                call.setClassLoader(RemoteProxy.class.getClassLoader());
                Throwable th = (Throwable) call.getSerializable("key.throws");
                if (th != null) {
                    // An exception from the remote method reaches the caller as its own.
                    throw th;
                }
                Object[] values = ((ObjectArrayParcelable) call.getParcelable("key.value")).values;
                // An empty or null value array, like a null reply bundle, yields null.
                return (values == null ? 0 : values.length) > 0 ? values[0] : null;
            }
            return null;
        }
        throw new IllegalArgumentException("The number of arguments is not correct");
    }
}
