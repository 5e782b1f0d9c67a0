/*
 * Keeps the suspension state for MetaVerseLaunchGameInteractor.fetchTsType. When the suspended
 * call resumes, invokeSuspend stores the outcome and calls fetchTsType again with this object as
 * its continuation.
 */
package app.metaverse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.function.metaverse.MetaVerseLaunchGameInteractor", f = "MetaVerseLaunchGameInteractor.kt", l = {173}, m = "fetchTsType")
public final class FetchTsTypeContinuation extends ContinuationImpl {
    public final MetaVerseLaunchGameInteractor owner;
    public Object result;
    public int labelState;

    public FetchTsTypeContinuation(MetaVerseLaunchGameInteractor metaverselaunchgameinteractor, Continuation<? super FetchTsTypeContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = metaverselaunchgameinteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of the label marks this as a resumption. fetchTsType then reuses
        // this continuation instead of wrapping a new one, which is why the second argument can be
        // null here.
        this.labelState |= Integer.MIN_VALUE;
        return MetaVerseLaunchGameInteractor.fetchTsType(this.owner, null, this);
    }
}
