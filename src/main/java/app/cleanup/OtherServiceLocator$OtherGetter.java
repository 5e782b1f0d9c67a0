package app.cleanup;

import app.interactor.WeChatHolder;

import functions.Function0;
import jvminternal.Lambda;
import jvminternal.Reflection;
import koin.KoinApplication;
import koincontext.KoinHolder;

/**
 * Resolves WeChatHolder from the Koin root scope, with no qualifier and no parameters.
 */
public final class OtherServiceLocator$OtherGetter extends Lambda implements Function0 {
    public static final OtherServiceLocator$OtherGetter INSTANCE = new OtherServiceLocator$OtherGetter();

    @Override
    public Object invoke() {
        KoinApplication koinApplication = KoinHolder.koinApplication;
        // A null holder means Koin is not started, so the lookup fails with IllegalStateException
        // instead of returning null.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (WeChatHolder) koinApplication.koin.rootScope.get(Reflection.getOrCreateKotlinClass(WeChatHolder.class), null, null);
    }

    public OtherServiceLocator$OtherGetter() {
        super(0);
    }
}
