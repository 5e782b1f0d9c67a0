package di.core;

import functions.Function0;

import lang.Unit;

import runtime.Lambda;

/**
 * Zero-argument callback, so Timing.measure can time eager instance creation.
 */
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
