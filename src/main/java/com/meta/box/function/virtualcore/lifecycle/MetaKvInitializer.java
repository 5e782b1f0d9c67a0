/*
 * Lazy initializer that fetches the DataStores instance from the Koin scope given at construction,
 * with no qualifier or parameters. The qualifier and parameters passed to the constructor are not
 * kept.
 */
package com.meta.box.function.virtualcore.lifecycle;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaKvInitializer extends Lambda<Object> implements Function0<Object> {
    public final org.koin.core.scope.Scope owner;

    public MetaKvInitializer(org.koin.core.scope.Scope scope, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = scope;
    }

    @Override
    public final Object invoke() {
        return this.owner.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
