package app.im;

import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.tencent.imsdk.v2.V2TIMCallback;

import kotlinx.coroutines.CancellableContinuation;

import logging.Logger2;

/**
 * Turns the V2TIM mark-as-read result into a Boolean for the suspended caller of
 * markMessageAsRead. Failure resumes with false rather than throwing, and success resumes with
 * true. Both outcomes are logged with the conversation type and target, which are kept only for
 * that log line.
 */
public final class MarkReadCallback implements V2TIMCallback {

    public final Conversation.ConversationType conversationType;
    public final String targetId;
    public final CancellableContinuation<Boolean> continuation;

    public MarkReadCallback(Conversation.ConversationType conversationType, String targetId, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public void onError(int code, String desc) {
        Logger2.appLog.warn("markMessageAsReadSuspend failed conversationType:%s targetId:%s code:%s desc:%s",
                conversationType, targetId, code, desc);
        // The error code is only logged; callers see just false.
        continuation.resumeWith(false);
    }

    @Override
    public void onSuccess() {
         Logger2.appLog.warn("markMessageAsReadSuspend success conversationType:%s targetId:%s", conversationType, targetId);
        continuation.resumeWith(true);
    }
}
