/*
 * Builds dynamic proxies that forward calls on a remote IPC provider's interfaces through a
 * RemoteProxy, keeping one proxy per set of interface names. createProxy reads the interface names
 * from the remote, turns them into classes plus Provider, and looks up the joined names in a
 * static cache under its lock. Each handler links itself to the remote binder's death, and
 * binderDied drops its cache entry so the next createProxy call builds a fresh proxy against a new
 * remote.
 */
package ipc.proxy;

import android.os.IBinder;
import android.os.RemoteException;

import app.parcel.Provider;
import app.parcel.TypeNames;
import app.ui.handlers.CommonUtils;
import app.volume.Logger2;

import com.meta.ipc.internal.IIPCInterface;

import ipc.proxy2.RemoteProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FunctionClientProxy implements InvocationHandler, IBinder.DeathRecipient {
    /**
     * Keyed by the joined interface names; guarded by synchronizing on the map itself so that
     * lookup and insert happen as one step.
     */
    public static final Map<String, FunctionProvider> proxyCache = new ConcurrentHashMap<>(16);
    public final RemoteProxy callHandler;
    public final String interfaceName;
    public final IIPCInterface remote;

    public FunctionClientProxy(String str, IIPCInterface iIPCInterface) throws NoSuchMethodException {
        this.interfaceName = str;
        this.remote = iIPCInterface;
        this.callHandler = new RemoteProxy(iIPCInterface);
        try {
            // A failed link means the remote is already dead, so the proxy is not kept in the
            // cache.
            iIPCInterface.asBinder().linkToDeath(this, 0);
        } catch (RemoteException unused) {
            binderDied();
        }
    }

    /**
     * Example: interfaces {"a.Foo","b.Bar"} give the key "a.Foo|b.Bar"; a later call with the same
     * names returns the cached proxy even if a different IIPCInterface is passed.
     */
    public static <T extends FunctionProvider> T createProxy(IIPCInterface iIPCInterface) throws NoSuchMethodException, RemoteException, ClassNotFoundException {
        String[] interfaces = iIPCInterface.getInterfaces();
        if (interfaces == null || interfaces.length == 0) {
            throw new RemoteException("Remote function provider must have at least one interface");
        }
        Class<?>[] clsesConcatClassArrays = CommonUtils.concatClassArrays(TypeNames.toClasses(interfaces), new Class[]{Provider.class});
        // Cache key: the remote interface names joined with '|'
        StringBuilder sb2 = new StringBuilder();
        for (int i10 = 0; i10 < interfaces.length; i10++) {
            sb2.append(interfaces[i10]);
            if (i10 < interfaces.length - 1) {
                sb2.append("|");
            }
        }
        String string = sb2.toString();
        synchronized (proxyCache) {
            FunctionProvider functionProvider = proxyCache.get(string);
            if (functionProvider == null) {
                functionProvider = (FunctionProvider) Proxy.newProxyInstance(FunctionClientProxy.class.getClassLoader(), clsesConcatClassArrays, new FunctionClientProxy(string, iIPCInterface));
                // Only live binders are cached, so a remote that died during construction is not
                // stored after binderDied has already run.
                if (iIPCInterface.asBinder().isBinderAlive()) {
                    proxyCache.put(string, functionProvider);
                }
            }
            return (T) functionProvider;
        }
    }

    @Override
    public void binderDied() {
        synchronized (proxyCache) {
            proxyCache.remove(this.interfaceName);
        }
        Logger2.debug("Meta-IPC-FunctionClientProxy", new StringBuilder("BinderDied Remove client proxy ").append(this.interfaceName).append(" from cache cacheSize:").append(proxyCache.size()).append(" Remote: ").append(this.remote).append("this: ").append(this).toString());
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        return this.callHandler.invoke(obj, method, objArr);
    }
}
