/*
 * Supplies the UserPrivilegeInteractor from the global Koin container. It is the factory behind
 * HotSplashTrigger's lazy splashService, whose checkSplashAdSkip results gate splash ads.
 */
package app.splash.hot;

import app.interactor.UserPrivilegeInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SplashServiceLookup extends Lambda<UserPrivilegeInteractor> implements Function0<UserPrivilegeInteractor> {

    public static final SplashServiceLookup instance;

    /**
     * Looks up the interactor in Koin's root scope. If Koin has not been started, it throws
     * IllegalStateException, which reaches the code reading splashService.
     */
    public final UserPrivilegeInteractor invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (UserPrivilegeInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    public SplashServiceLookup() {
        super(0);
    }

    static {
        SplashServiceLookup splashServiceLookup = new SplashServiceLookup();
        instance = splashServiceLookup;
    }
}
