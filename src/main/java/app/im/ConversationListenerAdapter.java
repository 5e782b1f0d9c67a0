/*
 * Bridges V2TIM conversation events to the app's listener lists in QuavoNiaManager. Changed and
 * new conversations both become a bare onConversationChanged call, and the conversation list is
 * dropped. Total unread count changes pass the count through unchanged.
 */
package app.im;

import com.ly123.tes.mgs.quavonia.IConversationListener;
import com.ly123.tes.mgs.quavonia.IUnreadMessageCountChangedListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;

import java.util.List;

public final class ConversationListenerAdapter extends V2TIMConversationListener {

    @Override
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
        // Listeners are walked in list order over the shared ArrayList, so a listener that adds or
        // removes entries during this loop causes a ConcurrentModificationException.
        for (IConversationListener value : QuavoNiaManager.conversationListeners) {
            value.onConversationChanged();
        }
    }

    @Override
    public void onNewConversation(List<V2TIMConversation> conversationList) {
        for (IConversationListener value : QuavoNiaManager.conversationListeners) {
            value.onConversationChanged();
        }
    }

    @Override
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        for (IUnreadMessageCountChangedListener value : QuavoNiaManager.unreadCountListeners) {
            value.onTotalUnreadMessageCountChanged(totalUnreadCount);
        }
    }
}
