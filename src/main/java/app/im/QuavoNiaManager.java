/*
 * Holds the process-wide listener lists that this package's V2TIM adapter classes iterate when SDK
 * events arrive, plus three lazily built SDK listener objects. It also offers three
 * coroutine-style calls that wrap V2TIM message operations. Each call creates a cancellable
 * continuation around the caller's completion, hands it to a callback object that later resumes
 * it, starts the SDK request and returns getResult. getResult is the suspended marker until the
 * callback fires, or the ready value if the callback already has.
 */
package app.im;

import com.ly123.tes.mgs.quavonia.ICommandMessageListener;
import com.ly123.tes.mgs.quavonia.IConnectStatusListener;
import com.ly123.tes.mgs.quavonia.IConversationListener;
import com.ly123.tes.mgs.quavonia.IUnreadMessageCountChangedListener;
import com.ly123.tes.mgs.quavonia.ImMessageListener;
import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.ly123.tes.mgs.quavonia.model.Message;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

// IM 监听器注册与消息操作
public final class QuavoNiaManager {

    public static final QuavoNiaManager INSTANCE = new QuavoNiaManager();

    /**
     * These lists are static and shared by the whole process; ConnectStatusDispatcher reads
     * connectStatusListeners and ImSdkListenerAdapter reads sdkConnectListeners.
     */
    public static final ArrayList<ICommandMessageListener> commandListeners = new ArrayList<>();
    public static final ArrayList<ImMessageListener> imMessageListeners = new ArrayList<>();
    public static final ArrayList<IConnectStatusListener> connectStatusListeners = new ArrayList<>();
    public static final ArrayList<IConnectStatusListener> sdkConnectListeners = new ArrayList<>();

    static {
        // 未保存引用的列表实例
        new ArrayList<>();
    }

    /**
     * ConversationListenerAdapter reads these two lists: conversationListeners for changed or new
     * conversations and unreadCountListeners for total unread counts.
     */
    public static final ArrayList<IConversationListener> conversationListeners = new ArrayList<>();
    public static final ArrayList<IUnreadMessageCountChangedListener> unreadCountListeners = new ArrayList<>();

    /**
     * Each holder runs its factory on first access only: conversationListenerHolder yields a
     * MetaMessageListener, unreadListenerHolder a ConversationListenerAdapter, and
     * connectListenerHolder an ImSdkListenerAdapter.
     */
    public static final Lazy conversationListenerHolder = kotlin.LazyKt.lazy(ConnectListenerHolderFactory.INSTANCE);
    public static final Lazy unreadListenerHolder = kotlin.LazyKt.lazy(ConversationListenerHolderFactory.INSTANCE);
    public static final Lazy connectListenerHolder = kotlin.LazyKt.lazy(UnreadListenerHolderFactory.INSTANCE);

    /**
     * Suspends until HistoryMessageCallback resumes it with the converted page, or with the SDK
     * failure, which surfaces as an exception.
     */
    public final Object getHistoryMessages2(V2TIMMessageListGetOption messageGetOption, Continuation<? super List<? extends Message>> $completion) {
        CancellableContinuationImpl $continuation = new CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted($completion), 1);
        CancellableContinuation continuation$iv = (CancellableContinuation) $continuation;
        // The continuation is made cancellable before the SDK request starts and before any
        // callback can resume it.
        continuation$iv.initCancellability();

        V2TIMManager.getMessageManager().getHistoryMessageList(
                messageGetOption, new HistoryMessageCallback(continuation$iv)
        );

        return $continuation.getResult();
    }

    // 获取单条信息
    public final Object findMessage(String messageId, Continuation<? super V2TIMMessage> $completion) {
        // Resolves to the first message matching messageId, or to null when nothing matches or the
        // lookup fails.
        CancellableContinuationImpl $continuation = new CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted($completion), 1);
        CancellableContinuation continuation = $continuation;
        continuation.initCancellability();
        V2TIMValueCallback callback = new FindMessageCallback(continuation);
        V2TIMManager.getMessageManager().findMessages(kotlin.collections.CollectionsKt.listOf(messageId), callback);
        return $continuation.getResult();
    }

    /**
     * Resolves to true or false through MarkReadCallback and does not throw on an SDK error.
     */
    public final Object markMessageAsRead(Conversation.ConversationType conversationType,
                                          String targetId,
                                          Continuation<? super Boolean> $completion) {

        CancellableContinuationImpl $continuation = new CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted($completion), 1);
        CancellableContinuation continuation = (CancellableContinuation)$continuation;
        continuation.initCancellability();
        MarkReadCallback markReadCallback = new MarkReadCallback(conversationType, targetId, continuation);

        // Only PRIVATE is treated as one-to-one; every other conversation type takes the group
        // path, with targetId passed as the group.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(targetId, markReadCallback);
        } else {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(targetId, markReadCallback);
        }

        return $continuation.getResult();
    }
}
