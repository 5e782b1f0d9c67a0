/*
 * Core container: it owns a scope registry, an instance registry and a logger, and it registers
 * definitions and creates scopes. loadModules flattens the module tree and copies each module's
 * key-to-factory mappings and eager-instance lists into the instance registry. After all mappings
 * are in, it adds every module's scope qualifiers to the scope registry. createScope then relies
 * on those qualifiers, declaring any that are missing, and links each new scope to the root scope.
 */
package di.core;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;

import errors.DefinitionErrors;

import org.koin.core.error.ScopeAlreadyCreatedException;

import kotlin.jvm.functions.Function0;

import org.koin.core.instance.InstanceFactory;

import org.koin.core.logger.EmptyLogger;
import org.koin.core.logger.Level;
import logging.Logger;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.InstanceRegistry;
import org.koin.core.registry.ScopeRegistry;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.scope.Scope;

public final class Koin {
    /**
     * Both registries receive this instance and reach the logger back through it.
     */
    public final ScopeRegistry scopeRegistry = new ScopeRegistry(this);
    public final InstanceRegistry instanceRegistry = new InstanceRegistry(this);
    public Logger logger;

    public Koin() {
        new ConcurrentHashMap<>();
        // The default logger is EmptyLogger until a caller assigns another.
        logger = new EmptyLogger();
    }

    /**
     * Create Scope, declaring its qualifier first if it is not known yet
     *
     * @param scopeId   id of the new scope
     * @param qualifier qualifier of the new scope
     * @param source    optional source object attached to the scope
     */
    public final Scope createScope(String scopeId, Qualifier qualifier, Object source) {
        try {
            Intrinsics.checkNotNullParameter(scopeId, "scopeId");
            Intrinsics.checkNotNullParameter(qualifier, "qualifier");
            // The message is passed as a function, so the string is built only when the logger
            // calls it.
            this.logger.log(Level.DEBUG, new Function0() {
                @Override
                public Object invoke() {
                    return "|- create scope - id:'" + scopeId + "' q:" + qualifier;
                }
            });
            ScopeRegistry registry = this.scopeRegistry;
            // An undeclared qualifier is registered with a warning rather than rejected. This
            // happens before the duplicate-id check, so the qualifier stays registered even if
            // that check then throws.
            if (!registry.scopeDefinitions.contains(qualifier)) {
                registry.koin.logger.info("Warning: Scope '" + qualifier + "' not defined. Creating it");
                registry.scopeDefinitions.add(qualifier);
            }
            // Scope ids must be unique, and a repeated id throws before any scope is created.
            if (registry.scopes.containsKey(scopeId)) {
                throw new ScopeAlreadyCreatedException("Scope with id '" + scopeId + "' is already created");
            }
            Scope scope = new Scope(qualifier, scopeId, false, registry.koin);
            if (source != null) {
                scope.source = source;
            }
            // Linking to the root scope happens before the scope is stored under its id.
            scope.linkTo(registry.rootScope);
            registry.scopes.put(scopeId, scope);
            return scope;
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged and unwrapped, checked or not.
            throw rethrow(thrown);
        }
    }

    /**
     * Load modules
     *
     * @param list          modules to load, including their included modules
     * @param allowOverride whether an existing mapping may be replaced
     */
    public final void loadModules(List<Module> list, boolean allowOverride) {
        Intrinsics.checkNotNullParameter(list, "modules");
        Set flatten = getModules(list);
        InstanceRegistry instances = this.instanceRegistry;
        for (Module module : (Set<Module>) flatten) {
            for (Map.Entry entry : module.mappings.entrySet()) {
                String key = (String) entry.getKey();
                InstanceFactory value = (InstanceFactory) entry.getValue();
                Intrinsics.checkNotNullParameter(key, "mapping");
                Intrinsics.checkNotNullParameter(value, "factory");
                // A key that is already mapped is either rejected or, when allowOverride is true,
                // replaced. With overrides allowed, the module loaded later wins.
                if (instances.mappings.containsKey(key)) {
                    if (!allowOverride) {
                        DefinitionErrors.overrideError(value, key);
                        throw null;
                    }
                    instances.koin.logger.info("Override Mapping '" + key + "' with " + value.definition);
                }
                // Checking the level first avoids building the debug string when it would not be
                // logged.
                if (instances.koin.logger.isAt(Level.DEBUG)) {
                    instances.koin.logger.debug("add mapping '" + key + "' for " + value.definition);
                }
                instances.mappings.put(key, value);
            }
            // Eager factories only pile up here, and they are created later by the registry's
            // createEagerInstances.
            instances.eagerInstances.addAll(module.eagerInstances);
        }
        ScopeRegistry scopes = this.scopeRegistry;
        for (Module module : (Set<Module>) flatten) {
            scopes.scopeDefinitions.addAll(module.scopes);
        }
    }

    /**
     * Walks modules depth-first: a module's included modules are placed ahead of the rest of the
     * list. For example, with [A, C] where A includes B, the steps go A then [B, C], then B, then
     * C, giving {A, B, C}. SetsKt.plus returns a new insertion-ordered set, so a module that is
     * reached twice is kept only once.
     */
    private static Set getModules(List<Module> list) {
        Set flatten = EmptySet.INSTANCE;
        List<Module> modules = list;

        // Flatten included modules
        while (!modules.isEmpty()) {
            Module head = CollectionsKt.firstOrNull(modules);
            if (head == null) {
                throw new IllegalStateException("Flatten - No head element in list".toString());
            }

            modules = modules.subList(1, modules.size());
            if (!head.includedModules.isEmpty()) {
                modules = CollectionsKt.plus(head.includedModules, modules);
                flatten = SetsKt.plus(flatten, head);
            } else {
                flatten = SetsKt.plus(flatten, head);
            }
        }
        return flatten;
    }

    /**
     * The unchecked generic cast lets any throwable escape without a throws clause. The
     * RuntimeException return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
