package di;

import app.util2.PackageUtils;

import kotlin.Lazy;

import torravel.DynamicLibraryPluginInteractor;

public final class KoinModule {
    public static final KoinModule INSTANCE = null;
    /**
     * Held as a kotlin Lazy, so ServiceResolver runs when the value is requested, not when this
     * class loads.
     */
    public static final Lazy resolver$delegate = PackageUtils.createLazy(ServiceResolver.INSTANCE);

    /** The dynamic-library installer, typed for Kotlin callers (the same lazy). */
    @SuppressWarnings("unchecked")
    public static final Lazy<DynamicLibraryPluginInteractor> resolver = resolver$delegate;
}
