/*
 * Singleton no-argument function that fetches the Application from the root scope of the globally
 * started Koin container.
 */
package app.lock;

import android.app.Application;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApplicationProvider extends Lambda<Application> implements Function0<Application> {
    public final static ApplicationProvider instance;

    public ApplicationProvider() {
        super(0);
    }

    /**
     * Koin must be started before the first call, or this throws IllegalStateException; the
     * Application must also be declared in the root scope.
     */
    public final Application invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (Application) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    static {
        ApplicationProvider clientProvider = new ApplicationProvider();
        instance = clientProvider;
    }
}
