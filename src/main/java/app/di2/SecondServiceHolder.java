/*
 * Holds a static KeFuInteractor wrapped by PackageUtils.createLazy around SecondServiceLookup, so
 * the Koin lookup is not run while the class loads.
 */
package app.di2;

import kotlin.Lazy;

import app.util2.PackageUtils;

public final class SecondServiceHolder {
    public static final SecondServiceHolder INSTANCE;
    public static final Lazy service;

    static {
        INSTANCE = null;
        service = PackageUtils.createLazy(SecondServiceLookup.INSTANCE);
    }

}
