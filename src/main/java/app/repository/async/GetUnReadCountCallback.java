/*
 * Forwards an unread count to an ImUpdate listener as a GET_UN_READ_COUNT event, tagged with the
 * conversation type and id captured at construction.
 */
package app.repository.async;

import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.meta.box.data.model.im.ImUpdate;
import com.meta.box.data.model.im.ImUpdateType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GetUnReadCountCallback extends Lambda implements Function1 {

    public final Function1<ImUpdate, Unit> callback;
    public final Conversation.ConversationType conversationType;
    public final String conversationId;

    @Override
    public Object invoke(Object obj) {
        // Any Number is accepted and narrowed with intValue, so a Long of 4294967297 arrives as 1.
        // The count is then boxed again as an Integer for the update.
        int intValue = ((Number) obj).intValue();
        callback.invoke(new ImUpdate(ImUpdateType.GET_UN_READ_COUNT, conversationType, conversationId, Integer.valueOf(intValue), null, 16, null));
        return Unit.INSTANCE;
    }

    public GetUnReadCountCallback(Function1<? super ImUpdate, Unit> callback, Conversation.ConversationType conversationType, String conversationId) {
        super(1);
        this.callback = (Function1<ImUpdate, Unit>) callback;
        this.conversationType = conversationType;
        this.conversationId = conversationId;
    }

}
