/*
 * Holds a static FriendInteractor wrapped by PackageUtils.createLazy around AppServiceLookup, so
 * the Koin lookup is not run while the class loads.
 */
package app.di2;

import kotlin.Lazy;

import app.util2.PackageUtils;

public final class AppServiceHolder {
    public static final AppServiceHolder INSTANCE;
    public static final Lazy service;

    static {
        INSTANCE = null;
        service = PackageUtils.createLazy(AppServiceLookup.INSTANCE);
    }

}
