/*
 * Creates the SimpleDiskLruCache from the Android Application that Koin was started with, and
 * resolves no other dependency.
 */
package app.di;

import android.app.Application;

import app.data.local.SimpleDiskLruCache;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ApplicationServiceDefinition extends Lambda<SimpleDiskLruCache> implements Function2<Scope, ParametersHolder, SimpleDiskLruCache> {
    public static final ApplicationServiceDefinition INSTANCE = new ApplicationServiceDefinition();

    public ApplicationServiceDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public SimpleDiskLruCache invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // androidApplication reads the Application registered with the Koin context, and Koin
        // throws here if none was registered at start.
        Application application = org.koin.android.ext.koin.ModuleExtKt.androidApplication(koinScope);
        Module networkModule = NetworkModule.networkModule;
        // The check names the value "app" in its failure message and runs before the constructor
        // does.
        Intrinsics.checkNotNullParameter(application, "app");
        return new SimpleDiskLruCache(application);
    }
}
