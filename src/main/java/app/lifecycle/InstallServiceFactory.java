package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new InstallServiceImpl on each call. ServiceRegistry wraps it in a Lazy.
 */
public final class InstallServiceFactory extends Lambda implements Function0 {
    public static final InstallServiceFactory INSTANCE = new InstallServiceFactory();

    @Override
    public Object invoke() {
        return new InstallServiceImpl();
    }

    public InstallServiceFactory() {
        super(0);
    }
}
