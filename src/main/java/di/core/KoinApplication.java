package di.core;

import logging.Level;

import runtime.DefaultConstructorMarker;

import timing.Timing;

public final class KoinApplication {
    public final Koin koin = new Koin();
    public boolean eagerEnabled = true;

    public KoinApplication() {
    }

    public final void createEagerInstances() {
        Koin koin = this.koin;
        koin.logger.info("create eager instances ...");
        // Only at DEBUG level is creation timed and logged. Otherwise the same registry call runs
        // without measuring.
        if (koin.logger.isAt(Level.DEBUG)) {
            // The second element of the measured pair is the duration that is logged in ms.
            double t = ((Number) Timing.measure(new CreateEagerInstances(koin)).second).doubleValue();
            koin.logger.debug("eager instances created in " + t + " ms");
        } else {
            koin.instanceRegistry.createEagerInstances();
        }

    }

    public KoinApplication(DefaultConstructorMarker marker) {
    }
}
