/*
 * Resolves DataStores from Koin's root scope each time it is invoked. CommunityNavigator wraps it
 * as the lazy source of the post-rule read flag.
 */
package app.community.nav;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.kv.DataStores;

public final class PostRuleServiceProvider extends Lambda implements Function0 {
    public static final PostRuleServiceProvider INSTANCE = new PostRuleServiceProvider();

    public PostRuleServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Without a started Koin this throws IllegalStateException instead of returning null.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
