/*
 * Resolves the app.interactor holder instance imported here from the Koin root scope for
 * OtherServiceLocator's otherService lazy, and throws IllegalStateException if Koin has not been
 * started when it is first read.
 */
package app.cleanup;

import app.interactor.WeChatHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class OtherServiceLocator$OtherGetter extends Lambda implements Function0 {
    public static final OtherServiceLocator$OtherGetter INSTANCE = new OtherServiceLocator$OtherGetter();

    @Override
    public Object invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // Looked up without a qualifier or parameters, so the root scope's unqualified definition
        // of that type is returned.
        return (WeChatHolder) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(WeChatHolder.class), null, null);
    }

    public OtherServiceLocator$OtherGetter() {
        super(0);
    }
}
