/*
 * Holds the suspended state of putToConversationCache, with L$0 and L$1 carrying values across the
 * suspension. On resume it calls that method again with this object.
 */
package app.interactor;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.data.interactor.FriendInteractor", f = "FriendInteractor.kt", l = {101}, m = "putToConversationCache")
public final class PutToConversationCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object L$0;
    public Object L$1;
    public Object result;
    public int label;

    public final FriendInteractor friendInteractor;

    public PutToConversationCacheContinuation(FriendInteractor friendInteractorVar, kotlin.coroutines.Continuation<? super PutToConversationCacheContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.friendInteractor = friendInteractorVar;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits. It then re-enters with null for
        // the other argument and this object as the continuation, and the resume value stays in
        // result.
        this.label |= Integer.MIN_VALUE;
        return FriendInteractor.putToConversationCache(this.friendInteractor, null, this);
    }
}
