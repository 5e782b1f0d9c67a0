/*
 * Resolves the PayInteractor from Koin's root scope each time invoke runs. This gives callers a
 * zero-argument supplier they can defer; PayController hands INSTANCE to PackageUtils.createLazy
 * for its configService.
 */
package app.quametia;

import app.interactor.PayInteractor;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ConfigServiceProvider extends Lambda implements Function0 {
    public static final ConfigServiceProvider INSTANCE = new ConfigServiceProvider();

    public ConfigServiceProvider() {
        super(0);
    }

    @Override // xn.Function0
    public final PayInteractor invoke() {
        // getOrNull yields null before Koin starts, and that case becomes the
        // IllegalStateException below instead of a null result.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (PayInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PayInteractor.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
