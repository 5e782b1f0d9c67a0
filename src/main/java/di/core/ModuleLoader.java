package di.core;

import java.util.List;

import functions.Function0;

import lang.Unit;

import modules.ModuleBuilder;

import runtime.Lambda;

public final class ModuleLoader extends Lambda implements Function0 {
    public final KoinApplication koinApp;
    public final List<ModuleBuilder> modules;

    public ModuleLoader(KoinApplication koinApp, List<ModuleBuilder> modules) {
        super(0);
        this.koinApp = koinApp;
        this.modules = modules;
    }

    @Override
    public Object invoke() {
        // eagerEnabled is passed as the allowOverride flag. When it is false, a repeated mapping
        // key raises an override error.
        this.koinApp.koin.loadModules(this.modules, this.koinApp.eagerEnabled);
        return Unit.INSTANCE;
    }
}
