package app.interactor;

import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.meta.box.data.model.im.ImUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles an IM update for one conversation: it refreshes the unread total, which the change may
 * have moved, then forwards the update to the caller's callback.
 */
public final class ImUpdateCallback extends Lambda<Unit> implements Function1<ImUpdate, Unit> {
    public final ImInteractor owner;
    public final Conversation.ConversationType conversationType;
    public final String targetId;
    public final Function1<ImUpdate, Unit> callback;

    @Override
    public Unit invoke(ImUpdate update) {
        // getUnReadCount works in GlobalScope, so the refresh outlives any screen. dispatchUpdate
        // runs straight after, without waiting for it.
        this.owner.getUnReadCount();
        this.owner.dispatchUpdate(update, callback);
        return Unit.INSTANCE;
    }

    public ImUpdateCallback(ImInteractor owner, Conversation.ConversationType type, String targetId, Function1<? super ImUpdate, Unit> callback) {
        super(1);
        this.owner = owner;
        this.conversationType = type;
        this.targetId = targetId;
        this.callback = (Function1<ImUpdate, Unit>) callback;
    }
}
