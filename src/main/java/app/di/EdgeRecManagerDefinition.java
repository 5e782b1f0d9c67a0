/*
 * Builds an EdgeRecManager from the Application that Koin was started with and a
 * DynamicLibraryPluginInteractor resolved from the same scope.
 */
package app.di;

import android.app.Application;
import app.interactor.EdgeRecManager;
import torravel.DynamicLibraryPluginInteractor;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class EdgeRecManagerDefinition extends Lambda<EdgeRecManager> implements Function2<Scope, ParametersHolder, EdgeRecManager> {
    public static final EdgeRecManagerDefinition INSTANCE = new EdgeRecManagerDefinition();

    public EdgeRecManagerDefinition() {
        super(2);
    }

    @Override
    public EdgeRecManager invoke(Scope $this$single, ParametersHolder it) {
        // androidApplication fails if Koin has no Android context registered, and in that case the
        // plugin interactor is never looked up.
        Application application = org.koin.android.ext.koin.ModuleExtKt.androidApplication($this$single);
        // Unqualified lookup with no parameters; the holder it is not forwarded.
        DynamicLibraryPluginInteractor dynamicLibraryPluginInteractor = (DynamicLibraryPluginInteractor) $this$single.get(Reflection.getOrCreateKotlinClass(DynamicLibraryPluginInteractor.class), null, null);
        return new EdgeRecManager(application, dynamicLibraryPluginInteractor);
    }
}
