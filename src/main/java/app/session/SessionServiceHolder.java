/*
 * Holds a static MgsInteractor wrapped by PackageUtils.createLazy around SessionServiceLookup, so
 * the lookup is not run while the class loads.
 */
package app.session;

import kotlin.Lazy;

import app.util2.PackageUtils;

public final class SessionServiceHolder {
    public static final SessionServiceHolder INSTANCE;
    public static final Lazy service;

    static {
        INSTANCE = null;
        service = PackageUtils.createLazy(SessionServiceLookup.INSTANCE);
    }
}
