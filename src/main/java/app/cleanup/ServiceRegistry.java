/*
 * Holds four lazily resolved services: device info, the EdgeRecManager, the account interactor and
 * the developer settings store. edgeRecService captures the Koin root scope during static
 * initialization. Loading this class before Koin starts therefore throws IllegalStateException,
 * surfaced as ExceptionInInitializerError. The other three lazies consult Koin only when first
 * read.
 */
package app.cleanup;

import app.di.DeviceInfo2;
import app.interactor.EdgeRecManager;
import app.util2.PackageUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.Lazy;
import kotlin.Lazy;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public static final Lazy configService = kotlin.LazyKt.lazy(ServiceRegistry$DeviceGetter.INSTANCE);
    public static final Lazy edgeRecService;
    public static final Lazy appService;
    public static final Lazy versionService;

    static {
        // Runs when the class is first initialized, so ServiceRegistry must not be touched before
        // Koin has started.
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        Scope scope = koinApplication.getScopeRegistry().getRootScope();
        // 从根作用域延迟获取 EdgeRecManager
        final class EdgeRecGetter extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return scope.get(Reflection.getOrCreateKotlinClass(EdgeRecManager.class), null, null);
            }

            /**
             * The scope, qualifier and parameters passed in are not stored; invoke uses the
             * enclosing root scope instead.
             */
            public EdgeRecGetter(Scope koinScope, Qualifier qualifier, Function0 parameters) {
                super(0);
            }
        }
        // Built with PackageUtils.createLazyWithMode instead of the default Kotlin lazy used by
        // the other three fields.
        edgeRecService = PackageUtils.createLazyWithMode(1, new EdgeRecGetter(scope, null, null));
        appService = kotlin.LazyKt.lazy(ServiceRegistry$AccountGetter.INSTANCE);
        versionService = kotlin.LazyKt.lazy(ServiceRegistry$DevStoreGetter.INSTANCE);
    }

    /**
     * The first call triggers the Koin lookup; later calls return the cached DeviceInfo2.
     */
    public final DeviceInfo2 getConfigService() {
        return (DeviceInfo2) configService.getValue();
    }

    /**
     * The first call runs EdgeRecGetter against the captured root scope; later calls return the
     * cached instance.
     */
    public final EdgeRecManager getEdgeRecService() {
        return (EdgeRecManager) edgeRecService.getValue();
    }
}
