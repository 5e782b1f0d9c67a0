package com.meta.box.function.virtualcore.lifecycle;

import app.kv.DataStores;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

/**
 * Resolves DataStores from the given scope on each call; the qualifier and parameters are not
 * kept.
 */
public final class MetaKvInitializer extends Lambda implements Function0<Object> {
    public final op.b_2 owner;

    public MetaKvInitializer(op.b_2 scope, mp.a qualifier, Function0 parameters) {
        super(0);
        this.owner = scope;
    }

    @Override
    public final Object invoke() {
        return this.owner.a(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
