/*
 * Adds one entry to InterceptorController's interceptor list. The entry wraps an
 * MgsPlayGameInterceptor with the value 100 and the name "mgs_play_game_interceptor". Nothing here
 * removes or checks for an existing entry, so running the task twice leaves two entries with the
 * same name.
 */
package app.startup2;

import kotlin.ResultKt;
import app.interceptor.InterceptorController;
import app.mgs.MgsPlayGameInterceptor;
import com.meta.box.data.model.interceptor.PlayGameInterceptor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$mgsPlayGame$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class PlayGameInterceptorInit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public PlayGameInterceptorInit() {
        this(null);
    }

    public PlayGameInterceptorInit(Continuation<? super PlayGameInterceptorInit> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayGameInterceptorInit((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlayGameInterceptorInit) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reading the singleton initializes InterceptorController before its list is touched.
        InterceptorController interceptorController = InterceptorController.INSTANCE;
        // A new MgsPlayGameInterceptor is created on each run, so repeated runs do not share one
        // instance.
        MgsPlayGameInterceptor mgsInterceptor = new MgsPlayGameInterceptor();
        // add is called on the list getInterceptors returns, appending rather than replacing; the
        // position of the new entry depends on how many entries were added before.
        interceptorController.getInterceptors().add(new PlayGameInterceptor(mgsInterceptor, 100, "mgs_play_game_interceptor"));
        return Unit.INSTANCE;
    }
}
