/*
 * Receives the result of a remote message-history request and forwards it across processes as a
 * single TorriTorListEvent on HermesEventBus. Each message is turned into the same TorriTorEvent
 * shape that live messages use, with content serialized by the shared Gson. An error is reported
 * by posting a list event whose list is null.
 */
package cf;

import com.ly123.tes.mgs.quavonia.IResultListener;
import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.ly123.tes.mgs.quavonia.model.Message;
import com.meta.box.data.model.mgs.TorriTorEvent;
import com.meta.box.data.model.mgs.TorriTorListEvent;

import app.util2.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteHistoryListener implements IResultListener<List<Message>> {
    @Override
    public void onError(String errorMsg) {
        timber.log.Timber.Forest.d("devUser_getRemoteHistoryMessages_error:"+errorMsg, new Object[0]);
        TorriTorListEvent event = new TorriTorListEvent(null, true);
        HermesEventBus.getDefault().post(event);
    }

    @Override
    public void onSuccess(List<Message> list) {
        // A null list logs its size as null and, below, yields an empty list event rather than the
        // error event.
        timber.log.Timber.Forest.d("devUser_getRemoteHistoryMessages_success:"+(list!=null?list.size():null), new Object[0]);
        ArrayList events = new ArrayList();
        if (list != null){
            for (Message message: list) {
                // Null entries are skipped without a placeholder.
                if (message!=null){
                    String targetId = message.getTargetId();
                    Intrinsics.checkNotNullExpressionValue(targetId, "message.targetId");
                    Conversation.ConversationType conversationType = message.getConversationType();
                    Intrinsics.checkNotNullExpressionValue(conversationType, "message.conversationType");
                    Message.MessageType messageType = message.getMessageType();
                    Intrinsics.checkNotNullExpressionValue(messageType, "message.messageType");
                    GsonHolder instance = GsonHolder.INSTANCE;
                    String json = GsonHolder.GSON.toJson(message.getContent());
                    // Because each event is inserted at index 0, the list comes out reversed:
                    // messages [a, b, c] yield events [c, b, a].
                    TorriTorEvent messageEvent = new TorriTorEvent(targetId, conversationType, messageType, "event_type_custom_message", json);
                    //添加到列表前面
                    events.add(0,messageEvent);
                }
            }
        }

        TorriTorListEvent event = new TorriTorListEvent(events, true);
        HermesEventBus.getDefault().post(event);
    }
}
