/*
 * Supplies H5PageConfigManager lazily for RealNameYouthDialog by resolving it from the Koin scope
 * given at construction.
 */
package com.meta.box.ui.realname;

import app.interactor.H5PageConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class RealNameYouthDialog$H5PageInteractorProvider extends Lambda<H5PageConfigManager> implements Function0<H5PageConfigManager> {

    public final Scope scope;

    /**
     * Only the scope is kept; the qualifier and function arguments are accepted but not stored, so
     * resolution uses neither.
     */
    public RealNameYouthDialog$H5PageInteractorProvider(Scope koinScope, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.scope = koinScope;
    }

    @Override
    public final H5PageConfigManager invoke() {
        Scope koinScope = this.scope;
        KClass<H5PageConfigManager> kClass =
                Reflection.getOrCreateKotlinClass(H5PageConfigManager.class);

        // Resolves by class alone, with no qualifier and no parameters.
        return (H5PageConfigManager) koinScope.get(
                kClass, null, null);
    }
}
