/*
 * Holds the suspended state of InFeedAdController.emitTask: on resumption it keeps the delivered
 * result and calls emitTask again, passing itself as the continuation.
 */
package ad.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "trySend", c = "com.meta.box.function.ad.feed.InFeedAdController", f = "InFeedAdController.kt", l = {45})
public final class TrySendContinuation extends ContinuationImpl {
    // Value delivered by the latest resumption, kept for emitTask.
    public Object result;
    public int label;
    public final InFeedAdController controller;

    public TrySendContinuation(InFeedAdController controller, Continuation<? super TrySendContinuation> completion) {
        super((Continuation) completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags the call as a resumption for the state machine
        label |= 0x80000000;
        return controller.emitTask(null, this);
    }
}
