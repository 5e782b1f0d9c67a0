package app.di;

import android.app.Application;

import androidx.camera.camera2.internal.b0_2;
import app.data.local.SimpleDiskLruCache;
import dsl.ModuleBuilder;
import functions.Function2;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import scope.KoinScope;

public final class ApplicationServiceDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, SimpleDiskLruCache> {
    public static final ApplicationServiceDefinition INSTANCE = new ApplicationServiceDefinition();

    public ApplicationServiceDefinition() {
        super(2);
    }

    /**
     * Builds the disk cache from the scoped Application. The null check runs before construction,
     * so a missing application fails here, not inside SimpleDiskLruCache.
     */
    @Override // functions.Function2
    public SimpleDiskLruCache invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Application application = b0_2.a(koinScope, "$this$single", parametersHolder, "it", koinScope);
        ModuleBuilder networkModule = NetworkModule.networkModule;
        Intrinsics.checkNotNullParameter(application, "app");
        return new SimpleDiskLruCache(application);
    }
}
