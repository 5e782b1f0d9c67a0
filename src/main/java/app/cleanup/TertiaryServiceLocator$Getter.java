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
public final class TertiaryServiceLocator$Getter extends Lambda implements Function0 {
    public static final TertiaryServiceLocator$Getter INSTANCE = new TertiaryServiceLocator$Getter();

    @Override
    public Object invoke() {
        KoinApplication koinApplication = KoinHolder.koinApplication;
        if (koinApplication == null) {
            // A null holder means Koin is not started, so reading the Lazy fails here with
            // IllegalStateException.
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (UserPrivilegeInteractor) koinApplication.koin.rootScope.get(Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, null);
    }

    public TertiaryServiceLocator$Getter() {
        super(0);
    }
}
