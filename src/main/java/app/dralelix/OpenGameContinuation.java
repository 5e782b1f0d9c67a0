/*
 * Holds the suspended state of DraleLixListenerImpl.openGame: two saved locals, the last resume
 * result and a label step counter. On resume, invokeSuspend stores the result, sets the top bit of
 * label and calls openGame again. It passes this object as the continuation and nulls for the
 * other three arguments.
 */
package app.dralelix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.meta.box.function.ad.dralelix.DraleLixListenerImpl",
    f = "DraleLixListenerImpl.kt",
    l = {56, 56},
    m = "openGameByPkg"
)
public final class OpenGameContinuation extends ContinuationImpl {
    public final DraleLixListenerImpl owner;

    public Object savedFirst;

    public Object savedSecond;

    public Object savedResult;

    public int label;

    public OpenGameContinuation(DraleLixListenerImpl owner, Continuation<? super OpenGameContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        label |= Integer.MIN_VALUE;
        return DraleLixListenerImpl.openGame(this.owner, null, null, null, this);
    }
}
