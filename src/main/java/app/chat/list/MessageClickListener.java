/*
 * Click listener bound to one message row that forwards the row position, the message content and
 * the bound item view to the adapter's action listener.
 */
package app.chat.list;

import android.view.View;

import com.ly123.tes.mgs.im.model.UIMessage;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final int position;
    public final UIMessage message;
    public final View view;

    public MessageClickListener(MessageAdapter messageAdapter, int position, UIMessage message, View view) {
        this.adapter = messageAdapter;
        this.position = position;
        this.message = message;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Reports the bound item view, not the clicked one
        MessageAdapter.MessageActionListener listener = adapter.listener;
        if (listener != null) {
            // The listener is read at click time, so one set after binding is still used; a null
            // UIMessage sends null content, and with no listener the click is dropped.
            listener.onAction(position, message == null ? null : message.getMessage(), this.view);
        }
    }
}
