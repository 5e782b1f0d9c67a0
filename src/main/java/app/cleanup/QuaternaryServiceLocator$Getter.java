package app.cleanup;

import app.kv.DataStores;

import functions.Function0;
import jvminternal.Lambda;
import jvminternal.Reflection;
import koin.KoinApplication;
import koincontext.KoinHolder;

/**
 * Resolves DataStores from the Koin root scope, with no qualifier and no parameters.
 */
public final class QuaternaryServiceLocator$Getter extends Lambda implements Function0 {
    public static final QuaternaryServiceLocator$Getter INSTANCE = new QuaternaryServiceLocator$Getter();

    @Override
    public Object invoke() {
        KoinApplication koinApplication = KoinHolder.koinApplication;
        // Reading the Lazy before Koin has been started ends here with IllegalStateException.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koinApplication.koin.rootScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    public QuaternaryServiceLocator$Getter() {
        super(0);
    }
}
