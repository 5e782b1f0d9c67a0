/*
 * Adapts ApiRegistry.invokeMethod into a no-argument function returning Unit, so a registry and
 * method pair can be handed to LoaderUtilsKt.executeAsync as one task.
 */
package app.hotfix2;

import java.lang.reflect.Method;

public final class MethodInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    @Override
    public Object invoke() {
        ApiRegistry.invokeMethod(this.loader, this.method);
        return kotlin.Unit.INSTANCE;
    }

    public final ApiRegistry loader;
    public final Method method;

    public MethodInvoker(ApiRegistry loader, Method method) {
        super(0);
        this.loader = loader;
        this.method = method;
    }
}
