package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new FcmServiceImpl on each call. ServiceRegistry wraps it in a Lazy.
 */
public final class FcmServiceFactory extends Lambda implements Function0 {
    public static final FcmServiceFactory INSTANCE = new FcmServiceFactory();

    @Override
    public Object invoke() {
        return new FcmServiceImpl();
    }

    public FcmServiceFactory() {
        super(0);
    }
}
