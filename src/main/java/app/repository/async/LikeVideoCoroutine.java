/*
 * Records a like or unlike of one video for the current account in the local like store and
 * reports the outcome as a DataResult. invoke and create each make a fresh copy carrying the same
 * holder, video id and flag, and invoke runs that copy at once.
 */
package app.repository.async;

import com.meta.box.data.base.DataResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.data.repository.FeedVideoRepository$likeVideo$2", f = "FeedVideoRepository.kt", l = {}, m = "invokeSuspend")
public final class LikeVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FeedVideoDataSources repository;
    public final String videoId;
    public final boolean like;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return new LikeVideoCoroutine(repository, videoId, like, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure value passed in, before any write happens.
        ResultKt.throwOnFailure(obj);
        try {
            // The uuid is read when this runs, not at construction. Any Exception from the lookups
            // or the write becomes DataResult.error with its message, which may be null.
            repository.dataSource.getVideoLikeStore().setVideoLiked(repository.dataSource.getAccountCache().getUuid(), videoId, like);
            // Success always carries TRUE, for a like and an unlike alike.
            return DataResult.Companion.success(Boolean.TRUE, null);
        } catch (Exception e) {
            return DataResult.Companion.error(e.getMessage(), null, null);
        }
    }

    public LikeVideoCoroutine(FeedVideoDataSources repository, String videoId, boolean like, Continuation<? super LikeVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.videoId = videoId;
        this.like = like;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LikeVideoCoroutine(repository, videoId, like, (Continuation) continuation);
    }

}
