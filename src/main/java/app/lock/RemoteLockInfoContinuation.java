/*
 * Holds the state of LockProvider.fetchRemoteLock between suspensions and hands that state back to
 * it when the fetch resumes.
 */
package app.lock;

import com.meta.box.function.lock.LockProvider;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.function.lock.LockProvider", f = "LockProvider.kt", l = {101, 116}, m = "getRemoteLockInfo")
public final class RemoteLockInfoContinuation extends ContinuationImpl {

    public int state;

    public Object resultValue;

    public final LockProvider provider;

    public Object secondResult;
    public Object firstResult;

    public RemoteLockInfoContinuation(LockProvider lockProvider, Continuation<? super RemoteLockInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.provider = lockProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Sets the top bit of state and keeps its lower bits. The fetch is then called again with
        // this object, so it gets back the saved state and the resume value stored just above.
        this.state |= Integer.MIN_VALUE;
        return LockProvider.fetchRemoteLock(this.provider, null, this);
    }
}
