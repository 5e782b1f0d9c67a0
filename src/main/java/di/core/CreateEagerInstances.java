/*
 * Wraps the instance registry's eager-instance creation as a no-argument function, so it can be
 * passed to a timing helper.
 */
package di.core;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class CreateEagerInstances extends Lambda implements Function0 {
    public final Koin koin;

    public CreateEagerInstances(Koin koin) {
        super(0);
        this.koin = koin;
    }

    @Override
    public Object invoke() {
        this.koin.instanceRegistry.createEagerInstances();
        return Unit.INSTANCE;
    }
}
