package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new FileServiceImpl on each call. ServiceRegistry wraps it in a Lazy.
 */
public final class FileServiceFactory extends Lambda implements Function0 {
    public static final FileServiceFactory INSTANCE = new FileServiceFactory();

    @Override
    public Object invoke() {
        return new FileServiceImpl();
    }

    public FileServiceFactory() {
        super(0);
    }
}
