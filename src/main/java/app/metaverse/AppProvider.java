/*
 * Supplies the Application registered in the global Koin root scope; MetaVerseEnv wraps it in a
 * lazy value to serve as its context.
 */
package app.metaverse;

import android.app.Application;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppProvider extends Lambda<Application> implements Function0<Application> {
    public static final AppProvider INSTANCE = new AppProvider();

    public AppProvider() {
        super(0);
    }

    @Override
    public Application invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        // Fails with IllegalStateException when Koin has not started, so the first context read
        // must come after startup.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (Application) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
    }
}
