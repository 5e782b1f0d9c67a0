package ads;

import com.meta.android.bobtail.manager.core.BobtailSdkImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function that returns the BobtailSdkImpl class. BobtailSdkHolder reads it
 * through a lazy value.
 */
public final class BobtailClassSupplier extends Lambda<Class<?>> implements Function0<Class<?>> {
    public static final BobtailClassSupplier INSTANCE = new BobtailClassSupplier();

    public BobtailClassSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Class<?> invoke() {
        return BobtailSdkImpl.class;
    }
}
