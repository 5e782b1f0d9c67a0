/*
 * Adapts a three-argument Kotlin function into a java.lang.reflect InvocationHandler. A dynamic
 * proxy built on it passes each call's proxy, Method and argument array to that function and
 * returns whatever it returns.
 */
package app.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class FunctionInvocationHandler implements InvocationHandler {
    public final kotlin.jvm.functions.Function3 handler;

    public FunctionInvocationHandler(final kotlin.jvm.functions.Function3 handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args) {
        return this.handler.invoke(proxy, method, args);
    }
}
