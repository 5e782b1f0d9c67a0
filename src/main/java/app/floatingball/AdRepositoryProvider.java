package app.floatingball;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import api.ApiService;

public final class AdRepositoryProvider extends Lambda<ApiService> implements kotlin.jvm.functions.Function0<ApiService> {
    public static final AdRepositoryProvider instance = new AdRepositoryProvider();

    public AdRepositoryProvider() {
        super(0);
    }

    @Override
    public ApiService invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // Resolving before the dependency container has started fails with IllegalStateException.
        // There is no fallback instance.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (ApiService) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
    }
}
