/*
 * Initializer for the exit dialog's lazy service; it returns the H5PageConfigManager held in
 * Koin's root scope.
 */
package app.realname;

import app.interactor.H5PageConfigManager;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RealNameServiceLookup extends Lambda implements Function0 {
    public static final RealNameServiceLookup INSTANCE = new RealNameServiceLookup();

    public RealNameServiceLookup() {
        super(0);
    }

    @Override
    public Object invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        // Koin must already be started. Otherwise this throws IllegalStateException, which
        // surfaces at the lazy's first getValue.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (H5PageConfigManager) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, null);
    }
}
