/*
 * Shows a small action popup when a chat message is long-pressed. It inflates the menu layout and
 * hides the recall entry and its divider, so only copy stays visible. It wires copy to
 * CopyMessageListener and recall to CopyClickListener, and each gets the same popup so it can
 * close it. The popup is placed above the pressed message. For messages this user sent it is
 * aligned to the right edge and pulled left. Received messages stay aligned to the start edge.
 */
package app.im.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import app.chat.list.MessageAdapter.MessageActionListener;

import com.ly123.tes.mgs.im.R;
import com.ly123.tes.mgs.im.model.UIMessage;
import com.ly123.tes.mgs.quavonia.model.Message;
import android.view.ViewGroup;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final TextMessageItemProvider host;
    public final View view;
    public final UIMessage message;
    public final MessageActionListener messageClickListener;

    public  MessageLongClickListener(TextMessageItemProvider host, View view, UIMessage message,  MessageActionListener messageClickListener){
        this.host = host;
        this.view = view;
        this.message = message;
        this.messageClickListener = messageClickListener;
    }

    @Override
    public boolean onLongClick(View v) {
        PopupWindow popupWindow;
        Context context = this.view.getContext();
        View view1 = LayoutInflater.from(context).inflate(R.layout.view_message_manager, null, true);
        // The last argument makes the popup focusable.
        PopupWindow popupWindow1 = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent ColorDrawable means no frame is drawn around the menu's own layout.
        popupWindow1.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow1.setOutsideTouchable(false);
        popupWindow = popupWindow1;
        View contentView = view1;
        TextView tv_copy = contentView.findViewById(R.id.tv_message_copy);
        TextView tv_recall = contentView.findViewById(R.id.tv_message_reset);
        View viewDiver = contentView.findViewById(R.id.view_diver);
        // 75dp horizontal offset in pixels
        int xOffSet = (int) ((context.getResources().getDisplayMetrics().density * 75.0f) + 0.5f);
        viewDiver.setVisibility(View.GONE);
        tv_recall.setVisibility(View.GONE);
        tv_copy.setOnClickListener(new CopyMessageListener(popupWindow, this.host, context, this.message, this.messageClickListener));
        tv_recall.setOnClickListener(new CopyClickListener(popupWindow, this.host, context, this.message, this.messageClickListener));
        PopupWindow it = popupWindow;
        // Show the popup above the message: its height plus 47dp
        int yOffSet = this.view.getMeasuredHeight() + ((int) ((context.getResources().getDisplayMetrics().density * 47.0f) + 0.5f));
        if (this.message.getMessageDirection() == Message.MessageDirection.SEND) {
            // With Gravity.END the popup's right edge lines up with the message's right edge, then
            // -xOffSet moves it a further 75dp left.
            PopupWindowCompat.showAsDropDown(it, this.view, -xOffSet, -yOffSet, Gravity.TOP | Gravity.END);
        } else {
            PopupWindowCompat.showAsDropDown(it, this.view, 0, -yOffSet, Gravity.TOP);
        }
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
