/*
 * Resolves the DeviceInfo2 instance from the Koin root scope for ServiceRegistry's configService
 * lazy, and throws IllegalStateException if Koin has not been started when that lazy is first
 * read.
 */
package app.cleanup;

import app.di.DeviceInfo2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ServiceRegistry$DeviceGetter extends Lambda implements Function0 {
    public static final ServiceRegistry$DeviceGetter INSTANCE = new ServiceRegistry$DeviceGetter();

    @Override
    public Object invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // Passing no qualifier or parameters returns the root scope's unqualified DeviceInfo2
        // definition.
        return (DeviceInfo2) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null);
    }

    public ServiceRegistry$DeviceGetter() {
        super(0);
    }
}
