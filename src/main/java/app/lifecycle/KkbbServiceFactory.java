package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new KkbbServiceImpl on each call. ServiceRegistry wraps it in a Lazy.
 */
public final class KkbbServiceFactory extends Lambda implements Function0 {
    public static final KkbbServiceFactory INSTANCE = new KkbbServiceFactory();

    @Override
    public Object invoke() {
        return new KkbbServiceImpl();
    }

    public KkbbServiceFactory() {
        super(0);
    }
}
