/*
 * Owns one container and creates its eager instances, timing the creation only when debug logging
 * is on.
 */
package di.core;

import org.koin.core.logger.Level;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.koin.core.time.MeasureKt;

public final class KoinApplication {
    public final Koin koin = new Koin();
    /**
     * ModuleLoader passes this flag to loadModules as its allowOverride argument.
     */
    public boolean eagerEnabled = true;

    public KoinApplication() {
    }

    public final void createEagerInstances() {
        Koin koin = this.koin;
        koin.logger.info("create eager instances ...");
        if (koin.logger.isAt(Level.DEBUG)) {
            // measure runs the wrapper. The pair's second value is the elapsed time, which is
            // reported in milliseconds.
            double t = ((Number) MeasureKt.measure(new CreateEagerInstances(koin)).second).doubleValue();
            koin.logger.debug("eager instances created in " + t + " ms");
        } else {
            koin.instanceRegistry.createEagerInstances();
        }

    }

    /**
     * Field initializers still run here, so koin is created and eagerEnabled is true.
     */
    public KoinApplication(DefaultConstructorMarker marker) {
    }
}
