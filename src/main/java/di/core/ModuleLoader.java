/*
 * Wraps a module-loading call on an application's container as a no-argument function returning
 * Unit.
 */
package di.core;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.koin.core.module.Module;

import kotlin.jvm.internal.Lambda;

public final class ModuleLoader extends Lambda implements Function0 {
    public final KoinApplication koinApp;
    public final List<Module> modules;

    public ModuleLoader(KoinApplication koinApp, List<Module> modules) {
        super(0);
        this.koinApp = koinApp;
        this.modules = modules;
    }

    @Override
    public Object invoke() {
        // The application's eagerEnabled flag is the value that decides whether duplicate mappings
        // may be overridden.
        this.koinApp.koin.loadModules(this.modules, this.koinApp.eagerEnabled);
        return Unit.INSTANCE;
    }
}
