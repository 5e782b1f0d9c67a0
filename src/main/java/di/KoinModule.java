package di;

import app.util2.PackageUtils;

import kotlin.Lazy;

public final class KoinModule {
    public static final KoinModule INSTANCE = null;
    /**
     * Held as a kotlin Lazy, so ServiceResolver runs when the value is requested, not when this
     * class loads.
     */
    public static final Lazy resolver$delegate = PackageUtils.createLazy(ServiceResolver.INSTANCE);
}
