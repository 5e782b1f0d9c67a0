package app.quametia;

import app.interactor.H5PageConfigManager;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies H5PageConfigManager from Koin's global context. It throws IllegalStateException when
 * Koin has not been started.
 */
public final class ResourceServiceProvider extends Lambda implements Function0 {
    public static final ResourceServiceProvider INSTANCE = new ResourceServiceProvider();

    public ResourceServiceProvider() {
        super(0);
    }

    @Override // xn.Function0
    public final H5PageConfigManager invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (H5PageConfigManager) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
