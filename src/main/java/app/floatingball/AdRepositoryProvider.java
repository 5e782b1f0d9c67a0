package app.floatingball;

import yn.j_2;
import yn.z_2;

import api.ApiService;

public final class AdRepositoryProvider extends j_2 implements xn.a<ApiService> {
    public static final AdRepositoryProvider instance = new AdRepositoryProvider();

    public AdRepositoryProvider() {
        super(0);
    }

    @Override
    public ApiService invoke() {
        dp.b_2 koinApplication = fp.a.b;
        // Resolving before the dependency container has started fails with IllegalStateException.
        // There is no fallback instance.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (ApiService) koinApplication.a_4.d.a(z_2.a(ApiService.class), null, null);
    }
}
