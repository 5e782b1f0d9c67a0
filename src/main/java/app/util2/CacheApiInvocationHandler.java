/*
 * Forwards each call made on a dynamic proxy to the wrapped cache manager through reflection. Only
 * getApplicationInfoAsUser is guarded: any throwable from it, including the
 * InvocationTargetException that wraps the manager's own exception, turns into a null result.
 * Other methods let reflection exceptions reach the proxy caller.
 */
package app.util2;

import android.common.IHwApiCacheManagerEx;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.ResultKt;

public final class CacheApiInvocationHandler implements InvocationHandler {
    public final IHwApiCacheManagerEx manager;

    public CacheApiInvocationHandler(IHwApiCacheManagerEx manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object result;
        if ("getApplicationInfoAsUser".equals(method != null ? method.getName() : null)) {
            // Failures of this call are swallowed and reported as null
            try {
                result = method.invoke(this.manager, args);
            } catch (Throwable e) {
                // Storing a Result failure marker lets the instanceof test below tell a thrown
                // call apart from a normal return value.
                result = ResultKt.createFailure(e);
            }
            if (!(result instanceof Result.Failure)) {
                return result;
            }
            return null;
        }
        if (method != null) {
            return method.invoke(this.manager, args);
        }
        return null;
    }
}
