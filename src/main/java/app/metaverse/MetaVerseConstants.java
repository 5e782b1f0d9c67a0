/*
 * Holds process-wide values resolved lazily: the MgsInteractor and the Application, both fetched
 * from Koin's root scope on first read, plus an initialized flag. Because lookup waits until first
 * use, loading this class does not need Koin to be running. Reading either lazy before Koin starts
 * throws IllegalStateException.
 */
package app.metaverse;

import android.app.Application;
import app.interactor.MgsInteractor;
import app.util2.PackageUtils;
import org.koin.core.Koin;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaVerseConstants {
    public static final MetaVerseConstants INSTANCE = null;
    public static final Lazy koinResourceLazy = PackageUtils.createLazy(ResourceLazyProvider.INSTANCE);
    public static final Lazy applicationLazy = PackageUtils.createLazy(ApplicationProvider.INSTANCE);
    /**
     * Starts false. Being atomic, it can be flipped exactly once across threads with
     * compareAndSet.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Backs applicationLazy: it fetches the Application bound in Koin's root scope, with no
     * qualifier and no parameters.
     */
    public static final class ApplicationProvider extends Lambda implements Function0 {
        public static final ApplicationProvider INSTANCE = new ApplicationProvider();

        public ApplicationProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin != null) {
                return (Application) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }

    /**
     * Backs koinResourceLazy: it resolves MgsInteractor from Koin's root scope in the same way.
     */
    public static final class ResourceLazyProvider extends Lambda implements Function0 {
        public static final ResourceLazyProvider INSTANCE = new ResourceLazyProvider();

        public ResourceLazyProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin != null) {
                return (MgsInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MgsInteractor.class), null, null);
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }
}
