/*
 * Resolves DeviceInfo2 from the global Koin root scope on each invoke. The single INSTANCE is the
 * factory that LazyServiceHolder passes to PackageUtils.createLazy.
 */
package app.repository.async;

import app.interactor.DeviceInfo2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyServiceFactory extends Lambda implements Function0 {

    public static final LazyServiceFactory INSTANCE = new LazyServiceFactory();

    @Override
    public Object invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // If Koin has not been started the lookup cannot proceed, so this throws
        // IllegalStateException instead of returning null.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null);
    }

    public LazyServiceFactory() {
        super(0);
    }

}
