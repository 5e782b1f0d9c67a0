/*
 * Turns a Boolean outcome into a DELETE_MESSAGE ImUpdate for one conversation and passes it to the
 * wrapped listener. The conversation is fixed by the type and id given to the constructor, the
 * listener's return is ignored, and Unit is returned.
 */
package app.repository.async;

import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.meta.box.data.model.im.ImUpdate;
import com.meta.box.data.model.im.ImUpdateType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteMessageCallback extends Lambda implements Function1 {

    public final Function1<ImUpdate, Unit> callback;
    public final Conversation.ConversationType conversationType;
    public final String conversationId;

    @Override
    public Object invoke(Object obj) {
        // Unboxing fails before the listener runs: a non-Boolean argument throws
        // ClassCastException and null throws NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        callback.invoke(new ImUpdate(ImUpdateType.DELETE_MESSAGE, conversationType, conversationId, Boolean.valueOf(booleanValue), null, 16, null));
        return Unit.INSTANCE;
    }

    public DeleteMessageCallback(Function1<? super ImUpdate, Unit> callback, Conversation.ConversationType conversationType, String conversationId) {
        super(1);
        this.callback = (Function1<ImUpdate, Unit>) callback;
        this.conversationType = conversationType;
        this.conversationId = conversationId;
    }

}
