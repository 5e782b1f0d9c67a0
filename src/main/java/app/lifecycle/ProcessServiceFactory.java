package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new ProcessServiceImpl on each call. ServiceRegistry wraps it in a Lazy.
 */
public final class ProcessServiceFactory extends Lambda implements Function0 {
    public static final ProcessServiceFactory INSTANCE = new ProcessServiceFactory();

    @Override
    public Object invoke() {
        return new ProcessServiceImpl();
    }

    public ProcessServiceFactory() {
        super(0);
    }
}
