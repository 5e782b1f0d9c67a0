package app.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of a suspended preDownload call between resumptions. The label records
 * where to resume, and L$0 to L$2 hold saved locals.
 */
@DebugMetadata(c = "com.meta.box.data.interactor.MwResourcePreDownloadInteractor", f = "MwResourcePreDownloadInteractor.kt", l = {113,
        124, 124, 130, 130, 140, 146, 152}, m = "startNewDownloadTask")
public final class StartNewDownloadTaskContinuation extends ContinuationImpl {

    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public final MwResourcePreDownloadInteractor owner;

    public StartNewDownloadTaskContinuation(MwResourcePreDownloadInteractor owner,
            Continuation<? super StartNewDownloadTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so preDownload reuses
        // this object instead of creating a new continuation.
        label |= Integer.MIN_VALUE;
        return owner.preDownload(this);
    }
}
