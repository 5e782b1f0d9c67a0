package app.session;

import mn.d_2;

import app.util2.PackageUtils;

/**
 * Built once when the class loads, from the shared SessionServiceLookup singleton.
 */
public final class SessionServiceHolder {
    public static final SessionServiceHolder INSTANCE;
    public static final d_2 service;

    static {
        INSTANCE = null;
        service = PackageUtils.createLazy(SessionServiceLookup.INSTANCE);
    }
}
