package app.ui.handlers;

import android.view.View;

import app.chat.list.MessageAdapter;

import com.ly123.tes.mgs.im.model.UIMessage;

/**
 * A click on the sender of a chat message. (kind 0 was the picture preview's own click, which PictureSelector runs itself.)
 */
public final class UserMessageClickHandler
        implements View.OnClickListener {
    /**
     * Every kind is treated as a sender click on a chat message.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public UserMessageClickHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default -> {
                UIMessage message = (UIMessage) target;
                MessageAdapter this_ = (MessageAdapter) argument;
                // A null message, sender id or listener ends the click silently. The listener is
                // read at click time, so one set after construction is still used.
                if (message != null) {
                    String senderUserId = message.getSenderUserId();
                    if (senderUserId != null) {
                        MessageAdapter.MessageActionListener listener = this_.listener;
                        if (listener != null) {
                            listener.onSenderClick(senderUserId);
                        }
                    }
                }
            }
        }
    }
}
