/*
 * Lazy initializer that fetches the AccountInteractor from Koin's global root scope.
 * AccountEventReporter.configLazy wraps it, so the lookup happens on the first status read.
 */
package account2;

import app.interactor.AccountInteractor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginConfigProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LoginConfigProvider INSTANCE = new LoginConfigProvider();

    public LoginConfigProvider() {
        super(0);
    }

    // resolves the instance from the global Koin application
    @Override
    public Object invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            // Thrown out of Lazy.getValue; a standard Kotlin lazy does not cache the failure, so a
            // later read tries again.
            throw new IllegalStateException("KoinApplication has not been started");
        }
        // The null qualifier and parameters ask for the default AccountInteractor definition.
        return (AccountInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
