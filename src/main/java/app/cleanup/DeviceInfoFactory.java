/*
 * Supplier that fetches the DeviceInfo2 singleton from Koin's root scope, used as the initializer
 * of MainActivityRegistry.deviceInfo.
 */
package app.cleanup;

import app.di.DeviceInfo2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DeviceInfoFactory extends Lambda implements Function0 {
    public static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();

    public DeviceInfoFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // getOrNull yields null before Koin is started, and then the supplier throws instead of
        // returning null; no qualifier or parameters are passed, so the unqualified DeviceInfo2
        // definition is resolved.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (DeviceInfo2) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
