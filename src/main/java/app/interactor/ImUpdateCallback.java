package app.interactor;

import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.meta.box.data.model.im.ImUpdate;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Handles an IM update for one conversation: it refreshes the conversation, starts a background
 * task for it, then forwards the update to the caller's callback.
 */
public final class ImUpdateCallback extends Lambda implements Function1 {
    public final ImInteractor owner;
    public final Conversation.ConversationType conversationType;
    public final String targetId;
    public final Function1<ImUpdate, Unit> callback;

    @Override
    public Object invoke(Object o) {
        ImUpdate update = (ImUpdate) o;
        this.owner.refreshConversation(conversationType, this.targetId, null);
        ImInteractor owner = this.owner;
        String targetId = this.targetId;
        // Launched in GlobalScope, so the task outlives any screen. dispatchUpdate runs straight
        // after, without waiting for the task to finish.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ConversationUpdateTask(targetId, owner, null));
        ImInteractor.dispatchUpdate(this.owner, update, callback);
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
