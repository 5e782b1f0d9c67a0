/*
 * Lazy initializer that fetches RealNameViewModel from Koin's global root scope; it throws
 * IllegalStateException when Koin has not been started, so it must first run after Koin starts.
 */
package app.realname;

import com.meta.box.ui.realname.RealNameViewModel;

public final class RealNameViewModelLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RealNameViewModelLookup INSTANCE = new RealNameViewModelLookup();

    public RealNameViewModelLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // A null qualifier and null parameters request the default, unqualified definition.
        return (RealNameViewModel) koinApplication.getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RealNameViewModel.class), null, null);
    }
}
