/*
 * Resolves the UserPrivilegeInteractor from the Koin root scope for TertiaryServiceLocator's lazy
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

public final class TertiaryServiceLocator$Getter extends Lambda implements Function0 {
    public static final TertiaryServiceLocator$Getter INSTANCE = new TertiaryServiceLocator$Getter();

    @Override
    public Object invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // With no qualifier or parameters, this returns the root scope's unqualified
        // UserPrivilegeInteractor definition.
        return (UserPrivilegeInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, null);
    }

    public TertiaryServiceLocator$Getter() {
        super(0);
    }
}
