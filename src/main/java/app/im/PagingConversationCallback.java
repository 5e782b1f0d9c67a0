package app.im;

import com.ly123.tes.mgs.quavonia.ValueCallback;
import com.ly123.tes.mgs.quavonia.message.MetaConversation;
import com.ly123.tes.mgs.quavonia.model.PagingResult;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts the app library's ValueCallback for a paged conversation query onto a coroutine
 * Continuation. On success the PagingResult is passed through unchanged. On an error the call
 * resumes with a failure, so the caller throws an Exception naming the code and description.
 */
public final class PagingConversationCallback implements ValueCallback {

    public final Continuation<PagingResult<List<MetaConversation>>> continuation;

    public PagingConversationCallback(Continuation<? super PagingResult<List<MetaConversation>>> continuation) {
        this.continuation = (Continuation<PagingResult<List<MetaConversation>>>) continuation;
    }

    @Override
    public void onError(int code, String desc) {
        // A null desc throws here, before the continuation is resumed.
        Intrinsics.checkNotNullParameter(desc, "desc");
        continuation.resumeWith(kotlin.ResultKt.createFailure(new Exception(
                "Failed to load conversation list code:" + code + " msg:" + desc)
        ));
    }

    @Override
    public void onSuccess(Object data) {
        PagingResult<List<MetaConversation>> res = (PagingResult<List<MetaConversation>>) data;
        // Null data fails this check and throws instead of resuming with null.
        Intrinsics.checkNotNullParameter(res, "data");
        continuation.resumeWith(res);
    }
}
