/*
 * Declares how a chat message type creates its row view, with a cloneable base class for renderers
 * of UIMessage rows whose content has type K.
 */
package app.chat.list;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.ly123.tes.mgs.im.model.UIMessage;
import com.ly123.tes.mgs.quavonia.model.MessageContent;

public interface MessageRenderer<T> {
    View createView(Context context, ViewGroup parent);

    /**
     * Subclasses supply the text conversion and click handling; the base class only adds cloning
     * and a context-free default for buildText.
     */
    abstract class BaseMessageRenderer<K extends MessageContent> implements MessageRenderer<UIMessage>, Cloneable {
        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy, so field values are shared between the copies.
            return super.clone();
        }

        /**
         * The default ignores context and returns toSpannable(content).
         */
        public Spannable buildText(Context context, K content) {
            return toSpannable(content);
        }

        public abstract Spannable toSpannable(K content);

        public abstract void handleClick(View view, int position, K content, UIMessage message, MessageAdapter.MessageActionListener listener);
    }
}
