/*
 * Closes a message's action popup and then hands that row's underlying message to the action
 * listener's onMessageReset callback. MessageLongClickListener attaches it to the popup's recall
 * entry.
 */
package app.im.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.chat.list.MessageAdapter.MessageActionListener;

import com.ly123.tes.mgs.im.model.UIMessage;

public final class CopyClickListener implements View.OnClickListener {
    public final Context context;
    public final UIMessage message;
    public final MessageActionListener messageClickListener;
    public final PopupWindow popupWindow;
    public final TextMessageItemProvider host;

    public CopyClickListener(PopupWindow pw, TextMessageItemProvider host, Context context, UIMessage message, MessageActionListener messageClickListener){
        this.popupWindow = pw;
        this.host = host;
        this.context = context;
        this.message = message;
        this.messageClickListener = messageClickListener;
    }


    @Override
    public void onClick(View it) {
        // The popup is dismissed before the callback runs, so it is already closed whatever the
        // listener then does.
        this.popupWindow.dismiss();
        // The listener gets the wrapped message from getMessage(), not the UIMessage row model.
        this.messageClickListener.onMessageReset(this.message.getMessage());
    }
}
