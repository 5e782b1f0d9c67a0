/*
 * Completes the suspended getHistoryMessages2 call with the result of V2TIM's history query. On
 * success, MessageConverter turns each V2TIMMessage into an app Message list. On an SDK error, the
 * call resumes with a failure, so the waiting coroutine throws an Exception that carries the code
 * and description.
 */
package app.im;

import com.ly123.tes.mgs.quavonia.model.Message;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import convert.MessageConverter;

public final class HistoryMessageCallback implements V2TIMValueCallback {

    public final CancellableContinuation<List<? extends Message>> continuation;

    public HistoryMessageCallback(CancellableContinuation<? super List<? extends Message>> continuation) {
        this.continuation = (CancellableContinuation<List<? extends Message>>) continuation;
    }

    @Override
    public void onError(int code, String message) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(new Exception(
                "Failed to retrieve history message list code:" + code + " msg:" + message
        )));
    }

    @Override
    public void onSuccess(Object data) {
        List<V2TIMMessage> t = (List<V2TIMMessage>) data;

        Intrinsics.checkNotNullParameter(t, "t");
        Continuation resultContinuation = continuation;
        // collectionSizeOrDefault uses the list's own size as the initial capacity. Conversion
        // keeps the SDK's order, and an empty result resumes with an empty list.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(t, 10));

        for (V2TIMMessage message : t) {
            list.add(MessageConverter.convert(message));
        }

        resultContinuation.resumeWith(list);
    }
}
