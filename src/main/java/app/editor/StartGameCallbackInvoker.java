/*
 * Coroutine body that reports success to a start-game callback. It calls the captured callback
 * with true and a null message and returns without suspending. create copies the callback into a
 * fresh instance for each continuation, and invoke runs that instance.
 */
package app.editor;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.function.editor.EditorGameLaunchHelper$commonStartGame$1$1$1", f = "EditorGameLaunchHelper.kt", l = {}, m = "invokeSuspend")
public final class StartGameCallbackInvoker
extends SuspendLambda
implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function2<Boolean, String, Unit> $callback;

    public StartGameCallbackInvoker(Function2<? super Boolean, ? super String, Unit> function2, Continuation continuation) {
        super(2, continuation);
        this.$callback = (Function2<Boolean, String, Unit>) function2;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartGameCallbackInvoker(this.$callback, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StartGameCallbackInvoker) (Continuation) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failure passed in on resume is rethrown before the callback runs, so the callback
        // never sees it.
        ResultKt.throwOnFailure(object);
        // Only success is reported from here, and it carries no message.
        this.$callback.invoke(Boolean.TRUE, null);
        return Unit.INSTANCE;
    }
}
