/*
 * Handles every incoming IM message event from the SDK listener. Each event is republished twice:
 * as-is on the in-process EventBus unless it belongs to a chatroom, and as a TorriTorEvent with
 * JSON-serialized content on the cross-process HermesEventBus. After that it asks RongImHelper to
 * connect asynchronously. Only when getLeft() is 0 and no package flag is set does it show a
 * system notification through MessageNotifier, using the application held by RongImHelper.
 */
package cf;

import android.app.Application;
import android.text.TextUtils;

import com.ly123.tes.mgs.quavonia.ImMessageListener;
import com.ly123.tes.mgs.quavonia.message.ImMessageEvent;
import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.ly123.tes.mgs.quavonia.model.MentionedInfo;
import com.ly123.tes.mgs.quavonia.model.Message;
import com.ly123.tes.mgs.quavonia.model.UserInfo;
import com.meta.box.data.model.mgs.TorriTorEvent;
import com.meta.box.function.im.RongImHelper;

import app.usercache.UserCacheHolder;

import notification.MessageNotifier;

import app.util2.GsonHolder;

import java.util.List;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import kotlin.jvm.internal.Intrinsics;

public final class ImMessageReceiver implements ImMessageListener {
    @Override
    public void onReceived(ImMessageEvent imMessageEvent) {
        Intrinsics.checkNotNullParameter(imMessageEvent, "messageEvent");
        Conversation.ConversationType conversationType = imMessageEvent.getMessage().getConversationType();
        // Chatroom messages skip the in-process bus but still reach the Hermes post below.
        if (conversationType != Conversation.ConversationType.CHATROOM) {
            org.greenrobot.eventbus.EventBus.getDefault().post(imMessageEvent);
        }

        // 融云转eventBus
        // 收到的系统消息转为自定义消息统一发布
        String targetId = imMessageEvent.getMessage().getTargetId();
        // A null targetId, conversation type or message type throws NullPointerException here,
        // before the Hermes post.
        Intrinsics.checkNotNullExpressionValue(targetId, "messageEvent.message.targetId");
        Conversation.ConversationType conversationType2 = imMessageEvent.getMessage().getConversationType();
        Intrinsics.checkNotNullExpressionValue(conversationType2, "messageEvent.message.conversationType");
        Message.MessageType messageType = imMessageEvent.getMessage().getMessageType();
        Intrinsics.checkNotNullExpressionValue(messageType, "messageEvent.message.messageType");
        GsonHolder instance = GsonHolder.INSTANCE;
        String json = GsonHolder.GSON.toJson(imMessageEvent.getMessage().getContent());
        TorriTorEvent messageEvent = new TorriTorEvent(targetId, conversationType2, messageType, "event_type_custom_message", json);
        HermesEventBus.getDefault().post(messageEvent);

        // Runs for every received message, whether or not a notification follows.
        RongImHelper.INSTANCE.connectImAsync();

        // The same left count is passed on to showNotification.
        int imLeft = imMessageEvent.getLeft();
        boolean hasPackage = imMessageEvent.getHasPackage();
        Message message = imMessageEvent.getMessage();
        //最后一条消息是否需要通知
        if (imLeft == 0 && !hasPackage) {

            // RongImHelper.application must already be set; otherwise
            // throwUninitializedPropertyAccessException throws, and the throw null after it is
            // never reached.
            Application application = RongImHelper.application;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("application");
                throw null;
            }
            Intrinsics.checkNotNullParameter(message, "message");
            // Every route through this block ends in one showNotification call with the same
            // arguments; the mention checks only decide which call returns early.
            if (message.getContent().getMentionedInfo() != null) {
                //@消息
                MentionedInfo mentionedInfo = message.getContent()
                        .getMentionedInfo();
                if (mentionedInfo.getType() == MentionedInfo.MentionedType.ALL) {
                    //@全部显示
                    MessageNotifier.showNotification(application, message, imLeft);
                    return;
                }
                if (mentionedInfo.getType() == MentionedInfo.MentionedType.PART
                        && mentionedInfo.getMentionedUserIdList() != null) {
                    //check是否自己被@
                    List<String> mentionedUserIdList = mentionedInfo.getMentionedUserIdList();
                    UserCacheHolder instance2 = UserCacheHolder.INSTANCE;
                    UserInfo userInfo = UserCacheHolder.cachedUser;
                    // With no cached user the list is searched for null, which matches only if the
                    // list holds a null entry.
                    if (mentionedUserIdList.contains(userInfo == null ? null : userInfo.getUserId())) {
                        MessageNotifier.showNotification(application, message, imLeft);
                        return;
                    }
                }
            }
            // 参数恒为 null，此分支不会进入
            if (!TextUtils.isEmpty(null)) {
                Intrinsics.checkNotNull(null);
                throw null;
            }
            // 接受聊天消息通知
            MessageNotifier.showNotification(application, message, imLeft);

        }
    }
}
