/*
 * Resolves the TTaiInteractor from Koin's root scope on each invoke. PayController wraps INSTANCE
 * through PackageUtils.createLazy as gameConfigService and reads public configs from it in
 * bindParams.
 */
package app.quametia;

import app.interactor.TTaiInteractor;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameConfigServiceProvider extends Lambda implements Function0 {
    public static final GameConfigServiceProvider INSTANCE = new GameConfigServiceProvider();

    public GameConfigServiceProvider() {
        super(0);
    }

    @Override // xn.Function0
    public final TTaiInteractor invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        // Only a started Koin application can supply the instance; otherwise invoke fails with
        // IllegalStateException rather than returning null.
        if (koin != null) {
            return (TTaiInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TTaiInteractor.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
