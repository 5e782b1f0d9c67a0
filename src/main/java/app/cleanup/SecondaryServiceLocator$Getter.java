package app.cleanup;

import app.interactor.UserPrivilegeInteractor;

import functions.Function0;
import jvminternal.Lambda;
import jvminternal.Reflection;
import koin.KoinApplication;
import koincontext.KoinHolder;

/**
 * Resolves UserPrivilegeInteractor from the Koin root scope, with no qualifier and no parameters.
 */
public final class SecondaryServiceLocator$Getter extends Lambda implements Function0 {
    public static final SecondaryServiceLocator$Getter INSTANCE = new SecondaryServiceLocator$Getter();

    @Override
    public Object invoke() {
        KoinApplication koinApplication = KoinHolder.koinApplication;
        // A null holder means Koin is not started, so the lookup fails with IllegalStateException
        // instead of returning null.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (UserPrivilegeInteractor) koinApplication.koin.rootScope.get(Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, null);
    }

    public SecondaryServiceLocator$Getter() {
        super(0);
    }
}
