/*
 * Bridges the messaging library's ValueCallback to a suspended coroutine that fetches
 * conversations. Success resumes the coroutine with the paging result; error resumes it with an
 * exception.
 */
package app.repository.async;

import com.ly123.tes.mgs.quavonia.ValueCallback;
import com.ly123.tes.mgs.quavonia.message.MetaConversation;
import com.ly123.tes.mgs.quavonia.model.PagingResult;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConversationListCallback implements ValueCallback {

    public final Continuation<PagingResult<List<MetaConversation>>> continuation;
    public final String requestSeq;

    public ConversationListCallback(Continuation<? super PagingResult<List<MetaConversation>>> continuation, String requestSeq) {
        this.continuation = (Continuation<PagingResult<List<MetaConversation>>>) (Continuation) continuation;
        this.requestSeq = requestSeq;
    }

    @Override
    public void onSuccess(Object obj) {
        PagingResult data = (PagingResult) obj;
        Intrinsics.checkNotNullParameter(data, "data");
        // The raw PagingResult is passed as a successful Result value. Only one of the two methods
        // may fire, since a continuation accepts a single resumption.
        continuation.resumeWith(data);
    }

    @Override
    public void onError(int i, String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        // With seq "7", code 3 and desc "timeout", the message reads "Failed to retrieve
        // conversation list seq:7 code:3 desc:timeout".
        continuation.resumeWith(ResultKt.createFailure(new Exception("Failed to retrieve conversation list seq:" + requestSeq + " code:" + i + " desc:" + desc)));
    }

}
