package account2;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.accountsetting.AccountSettingFragment;
import com.meta.box.ui.accountsetting.AccountUpgradeFragment;
import com.meta.box.ui.detail.base.BaseGameDetailFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.home.HomeViewModel;
import com.meta.box.ui.im.ConversationListFragment;
import com.meta.box.ui.parental.GameCategorySearchRelateListFragment;

import java.util.List;

import app.data2.BindResult;
import kotlin.Pair;

/**
 * Observer dispatcher for state emissions, keyed by type like the event observer but with its own
 * numbering. The same type value leads to a different handler here than in the other observer
 * classes. Trimmed to the kinds whose handlers stand as static bridges on the screens; the screens
 * keep their other observers in their own sources.
 */
public final class FragmentStateObserver implements Observer {
    public final int type;
    public final Object target;

    /**
     * type and target never change after construction. The class of obj must match the cast in the
     * chosen case.
     */
    public FragmentStateObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Cases return at once with no fall-through. A null value passes the casts and reaches the
        // handler unchanged.
        switch (this.type) {
            case 0:
                AccountSettingFragment.onAccountInfoChanged((AccountSettingFragment) this.target, (MetaUserInfo) obj);
                return;
            case 1:
                AccountUpgradeFragment.onBindStateChanged((AccountUpgradeFragment) this.target, (BindResult) obj);
                return;
            case 8:
                BaseGameDetailFragment.invokeOnCreateStartGame((BaseGameDetailFragment) this.target, (Pair) obj);
                return;
            case 16:
                ConversationFragment.onMessageListChanged((ConversationFragment) this.target, (List) obj);
                return;
            case 19:
                // The target is the block to run, not the view model.
                HomeViewModel.invokeOnListChanged((kotlin.jvm.functions.Function0) this.target, (List) obj);
                return;
            case 20:
                ConversationListFragment.onSyncReadStatusChanged((ConversationListFragment) this.target, (Pair) obj);
                return;
            case 25:
                GameCategorySearchRelateListFragment.onGameLockChanged((GameCategorySearchRelateListFragment) this.target, (Boolean) obj);
                return;
        }
    }
}
