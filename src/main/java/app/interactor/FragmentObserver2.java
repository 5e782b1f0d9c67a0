/*
 * Adapts one LiveData Observer class to several unrelated receivers. The constructor fixes a
 * receiver object and an integer kind. On each emission, the switch casts the receiver and the
 * emitted value to the types that kind expects and forwards the value. The value goes either to a
 * static handler or to a field of the receiver.
 */
package app.interactor;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.accountsetting.AccountUpgradeFragment;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.card.CardGameDetailFragment;
import com.meta.box.ui.im.ConversationListFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// Shared LiveData observer; kind selects which target handles the new value.
public final class FragmentObserver2 implements Observer {
    /**
     * Only kinds 0, 1, 8, 9 and 17 are handled. Any other kind leaves onChanged doing nothing.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: FriendInteractor for 0, AccountUpgradeFragment for 1,
     * GameDetailCoverVideoPlayerController for 8, CardGameDetailFragment for 9 and
     * ConversationListFragment for 17. A mismatch throws ClassCastException.
     */
    public final Object target;

    public FragmentObserver2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                FriendInteractor friendInteractor = (FriendInteractor) this.target;
                MetaUserInfo metaUserInfo = (MetaUserInfo) value;
                // Throws if the receiver is null, before the value is forwarded to the
                // interactor's own user-info observer.
                Intrinsics.checkNotNullParameter(friendInteractor, "this$0");
                friendInteractor.userInfoObserver.onChanged(metaUserInfo);
                return;
            }
            case 1:
                AccountUpgradeFragment.onPairChanged((AccountUpgradeFragment) this.target, (Pair) value);
                return;
            case 8: {
                GameDetailCoverVideoPlayerController controller = (GameDetailCoverVideoPlayerController) this.target;
                LifecycleOwner owner = (LifecycleOwner) value;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // Each emission adds the controller's observer to the emitted owner's lifecycle.
                // Repeated emissions therefore register it on every owner they carry.
                owner.getLifecycle().addObserver(controller.viewLifecycleObserver);
                return;
            }
            case 9:
                CardGameDetailFragment.onPairChanged((CardGameDetailFragment) this.target, (Pair) value);
                return;
            case 17:
                ConversationListFragment.onPairChanged((ConversationListFragment) this.target, (Pair) value);
                return;
        }
    }
}
