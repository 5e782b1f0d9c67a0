/*
 * Runs one registered initializer on the thread its @Initialize annotation asks for. An async
 * method called on the main thread is wrapped in a MethodInvoker for LoaderUtilsKt.executeAsync;
 * called elsewhere, it runs in place. A sync method runs in place on the main thread and is
 * otherwise posted to HotfixConfig.mainHandler. The in-place paths call ApiRegistry.invokeMethod
 * directly.
 */
package app.hotfix2;

import android.os.Handler;
import android.os.Looper;

import callbacks.TaskRunnable;

import com.meta.p4n.tags.Initialize;

import java.lang.reflect.Method;


import timber.log.Timber;

public final class InitTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Initialize annotation;
    public final Class<?> cls;
    public final Method method;
    public final ApiRegistry registry;

    public InitTask(Initialize annotation, Class<?> cls, Method method, ApiRegistry registry) {
        super(0);
        this.annotation = annotation;
        this.cls = cls;
        this.method = method;
        this.registry = registry;
    }

    @Override
    public Object invoke() {
        Method method;
        if (this.annotation.async()) {
            Timber.Forest.i("async:%s %s", this.cls, this.method.getName());
            if (Looper.getMainLooper() == Looper.myLooper()) {
                LoaderUtilsKt.executeAsync(new MethodInvoker(this.registry, this.method));
            } else {
                // Already off the main thread, so the method runs here without another hop.
                ApiRegistry r = this.registry;
                method = this.method;
                ApiRegistry.invokeMethod(r, method);
            }
        } else {
            Timber.Forest.i("sync: %s %s", this.cls, this.method.getName());
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ApiRegistry r = this.registry;
                method = this.method;
                ApiRegistry.invokeMethod(r, method);
            } else {
                // Sync initializers called off the main thread are posted to
                // HotfixConfig.mainHandler, and invoke returns before the method has run.
                HotfixConfig config = HotfixConfig.INSTANCE;
                Handler mainHandler = HotfixConfig.mainHandler;
                mainHandler.post(
                        new TaskRunnable(registry, this.method, 6)
                );
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
