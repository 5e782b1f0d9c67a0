/*
 * Passes an object that exposes one interface across processes. write wraps the object in an
 * IIPCInterface stub from InterfaceRemoteProxy and sends the interface name and the stub's binder.
 * read turns the binder into a dynamic proxy that implements the remote interfaces plus Provider,
 * caching one proxy per binder in InterfaceClientProxy.binderCache.
 */
package melvirio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.proxy.InterfaceClientProxy;

import com.meta.ipc.internal.IIPCInterface;
import com.meta.ipc.provider.InterfaceRemoteProxy;

import app.ui.handlers.CommonUtils;

import java.lang.reflect.Proxy;
import java.util.Map;

import app.parcel.Provider;
import app.parcel.TypeNames;

public class RemoteInterfaceCodec implements MelviRio<Object> {

    @Override
    public Object read(Parcel src) throws ClassNotFoundException, RemoteException, NoSuchMethodException {

        // Resolving the name makes an unknown class fail with ClassNotFoundException before the
        // binder is read.
        Class.forName(src.readString());

        IIPCInterface agent = IIPCInterface.Stub.asInterface(
                src.readStrongBinder()
        );
        Map<IBinder, Provider<IIPCInterface>> proxies = InterfaceClientProxy.binderCache;
        // The cache is shared, so the lookup, the ping check and the insert all happen under its
        // lock, keeping one live proxy per binder.
        synchronized (proxies) {
            IBinder binder = agent.asBinder();
            Provider proxy = proxies.get(binder);
            // 缓存的代理不存在或远端已失效时重新创建
            if (proxy == null || !((IIPCInterface) proxy.getObject()).asBinder().pingBinder()) {
                // The interface list comes from the remote agent, and Provider is added so the
                // cached value can be cast to Provider and its object pinged later.
                Class[] types = CommonUtils.concatClassArrays(TypeNames.toClasses(agent.getInterfaces()), new Class[]{Provider.class});
                proxy = (Provider) Proxy.newProxyInstance(InterfaceClientProxy.class.getClassLoader(), types, new InterfaceClientProxy(agent));
                proxies.put(binder, proxy);
            }
            return proxy;
        }
    }

    @Override
    public boolean accepts(Object obj) {
        // Accepts any object whose class directly declares exactly one interface.
        return obj.getClass().getInterfaces().length == 1;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        // Only the first directly declared interface is used; accepts requires it to be the only
        // one.
        Class<?> aClass = obj.getClass().getInterfaces()[0];
        IIPCInterface.Stub aService =
                InterfaceRemoteProxy.getProxy(aClass, obj);

        dst.writeString(aClass.getName());
        dst.writeStrongBinder(aService.asBinder());
    }

}
