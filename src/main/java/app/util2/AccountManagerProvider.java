/*
 * Supplies the AccountInteractor from the root scope of the globally started Koin container, as
 * the no-argument function that GuestPayUtil hands to PackageUtils.createLazy.
 */
package app.util2;

import app.interactor.AccountInteractor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccountManagerProvider extends Lambda implements Function0 {
    public static final AccountManagerProvider INSTANCE = new AccountManagerProvider();

    public AccountManagerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // getOrNull gives null until Koin has been started, and that case throws
        // IllegalStateException below instead of returning null.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            // Resolves with no qualifier and no parameters; each call asks the scope again, so any
            // caching comes from the Lazy that wraps this function.
            return (AccountInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
