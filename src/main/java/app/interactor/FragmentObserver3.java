/*
 * Android LiveData observer that routes each emitted value to a handler chosen by the kind fixed
 * at construction. The owner is cast to a different type for each kind, so kind and owner must be
 * paired correctly or the cast throws ClassCastException. Kind 0 rebroadcasts a friend list and
 * starts background work, while kinds 1, 2 and 21 delegate to static fragment handlers.
 */
package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.event.FriendListUpdateEvent;
import com.meta.box.ui.accountsetting.AccountSettingFragment;
import com.meta.box.ui.accountsetting.AccountUpgradeFragment;
import com.meta.box.ui.im.ConversationListFragment;

import java.util.List;

import app.data2.BindResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import xiaofei.library.hermes.eventbus.HermesEventBus;

/**
 * Observer that forwards each value to the callback selected by kind.
 */
public final class FragmentObserver3 implements Observer {
    public final int kind;
    public final Object owner;

    public FragmentObserver3(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // Any other kind is ignored.
        switch (kind) {
            case 0: {
                // The friend list is posted on the Hermes event bus first, and only then is the
                // coroutine started with the same list. A null list fails the check before
                // anything is posted.
                FriendInteractor interactor = (FriendInteractor) owner;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                HermesEventBus bus = HermesEventBus.getDefault();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                bus.post(new FriendListUpdateEvent(list));
                // The work runs in GlobalScope with an empty context and default start, so it is
                // not tied to any lifecycle and outlives the observer.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FriendListUpdateSuspend(interactor, list).invoke(continuation));
                break;
            }
            case 1:
                AccountSettingFragment.onBindResult((AccountSettingFragment) owner, (BindResult) value);
                break;
            case 2:
                AccountUpgradeFragment.onPasswordSetResult((AccountUpgradeFragment) owner, (Pair) value);
                break;
            case 21:
                ConversationListFragment.onConnectionChanged((ConversationListFragment) owner, (Boolean) value);
                break;
        }
    }
}
