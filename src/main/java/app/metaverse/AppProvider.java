package app.metaverse;

import android.app.Application;

import di.core.KoinApplication;

import fp.KoinHolder;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

/**
 * Resolves the Application from Koin's root scope. Throws IllegalStateException if Koin has not
 * been started.
 */
public final class AppProvider extends Lambda implements Function0<Application> {
    public static final AppProvider INSTANCE = new AppProvider();

    public AppProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        KoinApplication koinApplication = KoinHolder.koinApplication;
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (Application) koinApplication.koin.rootScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
    }
}
