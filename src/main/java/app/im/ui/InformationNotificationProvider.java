/*
 * Renders centered system-style notification rows that show only the notification's text.
 * createView inflates the row and stores an InformationViewHolder in the view's tag. handleClick
 * reads that holder back and writes the message text into it, so it acts as the bind step. It only
 * works on views made by createView. buildText gives the same text as a Spannable, or null when it
 * is empty. toSpannable always returns null.
 */
package app.im.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.list.MessageAdapter.MessageActionListener;
import app.chat.list.MessageRenderer;

import com.ly123.tes.mgs.im.R;
import com.ly123.tes.mgs.im.model.ProviderTag;
import com.ly123.tes.mgs.im.model.UIMessage;
import com.ly123.tes.mgs.quavonia.message.InformationNotificationMessage;
import com.ly123.tes.mgs.quavonia.model.MessageContent;

/**
 * These flags place the row in the middle of the list with no avatar, progress indicator,
 * sender-name summary or warning icon.
 */
@ProviderTag(centerInHorizontal = true, messageContent = InformationNotificationMessage.class, showPortrait = false, showProgress = false, showSummaryWithName = false, showWarning = false)
public class InformationNotificationProvider extends MessageRenderer.BaseMessageRenderer {

    public static class InformationViewHolder {
        public TextView messageText;
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View layout = LayoutInflater.from(context).inflate(R.layout.imrongyun_item_information_notification_message, null);
        InformationViewHolder holder = new InformationViewHolder();
        holder.messageText = (TextView) layout.findViewById(R.id.rc_msg);
        // LinkMovementMethod lets link spans in the text react to taps instead of being inert.
        holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // The holder is stored here so handleClick can fetch the TextView without a new lookup. A
        // view not built by createView would fail the cast there.
        layout.setTag(holder);
        return layout;
    }

    @Override
    public Spannable buildText(Context context, MessageContent messageContent) {
        InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) messageContent;
        if (!TextUtils.isEmpty(informationNotificationMessage.getMessage())) {
            String message = informationNotificationMessage.getMessage();
            return new SpannableString(message);
        }
        // Null, not an empty Spannable, is returned for a null or empty message text.
        return null;
    }

    @Override
    public void handleClick(View v, int position, MessageContent content, UIMessage message, MessageActionListener messageClickListener) {
        InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) content;
        // v must be a row from createView; any other tag makes this cast throw.
        InformationViewHolder holder = (InformationViewHolder) v.getTag();
        if (informationNotificationMessage != null) {
            // An empty message clears the TextView. A recycled row therefore shows no earlier text.
            if (!TextUtils.isEmpty(informationNotificationMessage.getMessage())) {
                holder.messageText.setText(informationNotificationMessage.getMessage());
            } else {
                holder.messageText.setText("");
            }
        }

    }

    @Override
    public Spannable toSpannable(MessageContent messageContent) {
        InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) messageContent;
            // The cast result is unused, and the method gives null for every input.
            return null;
    }
}
