/*
 * Server side of a reflective Binder call: invokeMethod reads a method name, parameter type names
 * and arguments from the request bundle, finds the matching public method on the target class and
 * calls it on the target. It returns a new bundle holding the result under key.value or the thrown
 * exception under key.throws, the layout RemoteProxy reads.
 */
package ipc.proxy2;

import app.callback.ReflectiveInvoker;
import android.os.Bundle;
import android.os.RemoteException;

import app.parcel.ObjectArrayParcelable;
import app.parcel.TypeNames;

import ipc.Dispatcher;
import ipc.client.IpcClient;
import ipc.errors.InvokeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

public class RemoteInvoker {
    public final Class<?> targetClass;
    public final Object target;

    public RemoteInvoker(Class<?> cls, Object obj) {
        this.targetClass = cls;
        this.target = obj;
    }

    public Bundle invokeMethod(Bundle bundle) throws RemoteException {
        // Set before any parcelable is read so app classes such as ObjectArrayParcelable can be
        // unmarshalled.
        bundle.setClassLoader(RemoteInvoker.class.getClassLoader());
        String string = bundle.getString("key.called.method.name");
        String[] stringArray = bundle.getStringArray("key.called.method.parameter.type");
        bundle.getInt("key.called.method.args.count");
        if (string == null || stringArray == null) {
            throw new InvokeException("Method name or args type is null");
        }
        Method method;
        try {
            // getMethod finds only public methods, inherited ones included; an unknown type name
            // or method becomes InvokeException.
            method = this.targetClass.getMethod(string, TypeNames.toClasses(stringArray));
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            throw new InvokeException(String.format("Method %s not found,Types:%s", string, Arrays.toString(stringArray)));
        }
        Object[] objArr = ((ObjectArrayParcelable) bundle.getParcelable("key.args")).values;
        try {
            Dispatcher dispatcher = (Dispatcher) bundle.getParcelable("key.dispatcher.context");
            IpcClient ipcClient = IpcClient.INSTANCE;
            Objects.requireNonNull(ipcClient);
            // With a dispatcher from the caller and the client connecting, the call goes through
            // that dispatcher; otherwise it runs on this thread.
            Object value = dispatcher != null && ipcClient.connecting
                    ? dispatcher.dispatch(new ReflectiveInvoker(this, method, objArr))
                    : method.invoke(this.target, objArr);
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("key.value", new ObjectArrayParcelable(new Object[]{value}));
            return bundle2;
        } catch (Exception e) {
            Bundle bundle2 = new Bundle();
            // Exceptions from the method itself are unwrapped so the caller rethrows the original.
            Throwable thrown = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
            bundle2.putSerializable("key.throws", thrown);
            return bundle2;
        }
    }
}
