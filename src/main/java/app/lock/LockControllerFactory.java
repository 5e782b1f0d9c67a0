/*
 * Singleton no-argument function that makes a new AmapLocationClient on each call. LockManager
 * wraps it in a Lazy, and its location client comes from there.
 */
package app.lock;

import location.AmapLocationClient;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LockControllerFactory extends Lambda<AmapLocationClient> implements Function0<AmapLocationClient> {
    public final static LockControllerFactory instance;

    public LockControllerFactory() {
        super(0);
    }

    public final AmapLocationClient invoke() {
        return new AmapLocationClient();
    }

    static {
        LockControllerFactory factory = new LockControllerFactory();
        instance = factory;
    }
}
