package app.hotfix2;

import java.lang.reflect.Method;

public final class MethodInvoker extends yn.j_2 implements xn.a {

    @Override
    public Object invoke() {
        ApiRegistry.invokeMethod(this.loader, this.method);
        return mn.n_2.a;
    }

    public final ApiRegistry loader;
    public final Method method;

    public MethodInvoker(ApiRegistry loader, Method method) {
        super(0);
        this.loader = loader;
        this.method = method;
    }
}
