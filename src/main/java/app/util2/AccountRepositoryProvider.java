/*
 * Supplies DataStores from the root scope of the globally started Koin container, as the
 * no-argument function that GuestPayUtil hands to PackageUtils.createLazy.
 */
package app.util2;

import app.kv.DataStores;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccountRepositoryProvider extends Lambda implements Function0 {
    public static final AccountRepositoryProvider INSTANCE = new AccountRepositoryProvider();

    public AccountRepositoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Before Koin has started, getOrNull gives null and the call throws IllegalStateException
        // instead of returning a value.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            // Resolves with no qualifier or parameters; each invocation looks up the scope again,
            // and caching is left to the wrapping Lazy.
            return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
