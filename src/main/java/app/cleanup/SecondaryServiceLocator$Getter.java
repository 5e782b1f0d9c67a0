/*
 * Resolves the UserPrivilegeInteractor from the Koin root scope for SecondaryServiceLocator's lazy
 * service field, and throws IllegalStateException if Koin has not been started when that lazy is
 * first read.
 */
package app.cleanup;

import app.interactor.UserPrivilegeInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class SecondaryServiceLocator$Getter extends Lambda implements Function0 {
    public static final SecondaryServiceLocator$Getter INSTANCE = new SecondaryServiceLocator$Getter();

    @Override
    public Object invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // No qualifier or parameters are passed, so the root scope's unqualified
        // UserPrivilegeInteractor definition is returned.
        return (UserPrivilegeInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, null);
    }

    public SecondaryServiceLocator$Getter() {
        super(0);
    }
}
