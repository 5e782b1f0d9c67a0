/*
 * Resumes a suspended findMessage call with the result of V2TIM's findMessages. It returns the
 * first message found, or null both when the list is empty and when the SDK reports an error, so
 * callers cannot tell those two cases apart.
 */
package app.im;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class FindMessageCallback implements V2TIMValueCallback {

    public final CancellableContinuation<V2TIMMessage> continuation;

    public FindMessageCallback(CancellableContinuation<? super V2TIMMessage> continuation) {
        this.continuation = (CancellableContinuation<V2TIMMessage>) continuation;
    }

    @Override
    public void onError(int code, String message) {
        continuation.resumeWith(null);
    }

    @Override
    public void onSuccess(Object data) {
        // The untyped data is cast to a message list; a null list makes the check below throw
        // instead of resuming the caller.
        List<V2TIMMessage> t = (List<V2TIMMessage>) data;

        Intrinsics.checkNotNullParameter(t, "t");
        if (!t.isEmpty()) {
            continuation.resumeWith(t.get(0));
        } else {
            continuation.resumeWith(null);
        }
    }
}
