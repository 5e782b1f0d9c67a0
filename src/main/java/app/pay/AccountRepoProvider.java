/*
 * Resolves the account interactor from Koin's root scope each time it is invoked, and throws
 * IllegalStateException when Koin has not been started. Its shared instance is the factory behind
 * the pay manager's accountRepo lazy.
 */
package app.pay;

import app.interactor.AccountInteractor;

import kotlin.jvm.internal.Reflection;

public final class AccountRepoProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AccountRepoProvider instance = new AccountRepoProvider();

    @Override
    public Object invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (AccountInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    public AccountRepoProvider() {
        super(0);
    }
}
