/*
 * Shows a centered placeholder row for message content the app cannot display, using the
 * information-notification layout. createView puts an UnknownViewHolder in the view's tag.
 * handleClick reads it back and fills in the fixed "unknown message" string resource. buildText
 * returns that same string whatever the content is. toSpannable always returns null.
 */
package app.im.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.list.MessageAdapter.MessageActionListener;
import app.chat.list.MessageRenderer;

import com.ly123.tes.mgs.im.R;
import com.ly123.tes.mgs.im.model.ProviderTag;
import com.ly123.tes.mgs.im.model.UIMessage;
import com.ly123.tes.mgs.quavonia.message.UnknownMessage;
import com.ly123.tes.mgs.quavonia.model.MessageContent;

@ProviderTag(centerInHorizontal = true, messageContent = UnknownMessage.class, showPortrait = false, showSummaryWithName = false, showWarning = false)
public class UnknownMessageProvider extends MessageRenderer.BaseMessageRenderer<MessageContent> {
    public static class UnknownViewHolder {
        public TextView textView;
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View layout = LayoutInflater.from(context).inflate(R.layout.imrongyun_item_information_notification_message, null);
        UnknownViewHolder holder = new UnknownViewHolder();
        // The layout is shared with InformationNotificationProvider, but no LinkMovementMethod is
        // set because the text is a fixed resource string.
        holder.textView = (TextView) layout.findViewById(R.id.rc_msg);
        layout.setTag(holder);
        return layout;
    }

    @Override
    public Spannable buildText(Context context, MessageContent message) {
        // The content argument is ignored. Every unknown message gets the same localized text.
        return new SpannableString(context.getResources().getString(R.string.imrongyun_rc_message_unknown));
    }

    @Override
    public void handleClick(View v, int position, MessageContent content, UIMessage message, MessageActionListener messageClickListener) {
        UnknownViewHolder holder = (UnknownViewHolder) v.getTag();
        // The same string is written on every bind, so a recycled row never keeps text from
        // another message type. The cast requires a view built by createView.
        holder.textView.setText(v.getContext().getString(R.string.imrongyun_rc_message_unknown));
    }

    @Override
    public Spannable toSpannable(MessageContent messageContent) {
      // No spannable form is produced for unknown content; callers always get null.
      return null;
    }
}
