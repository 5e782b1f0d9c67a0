package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function that returns the BobtailSdkImpl class, looked up by name like the
 * methods BobtailSdkHolder reflects on; it throws ClassNotFoundException while the Bobtail SDK core
 * is not in the build. BobtailSdkHolder reads it through a lazy value.
 */
public final class BobtailClassSupplier extends Lambda<Class<?>> implements Function0<Class<?>> {
    public static final BobtailClassSupplier INSTANCE = new BobtailClassSupplier();

    public BobtailClassSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Class<?> invoke() {
        try {
            return Class.forName("com.meta.android.bobtail.manager.core.BobtailSdkImpl");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
