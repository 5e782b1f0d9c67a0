/*
 * Supplies the Executor behind VideoCacheInteractor's Lazy executor field, adapting the coroutine
 * IO dispatcher so that submitted Runnables run on its threads.
 */
package app.interactor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheScopeProvider extends Lambda implements Function0 {

    public static final CacheScopeProvider INSTANCE = new CacheScopeProvider();

    public CacheScopeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlinx.coroutines.ExecutorsKt.asExecutor(kotlinx.coroutines.Dispatchers.getIO());
    }
}
