package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.GameDownloadState;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.controller.ControllerHubConfig;
import com.meta.box.data.model.controller.ControllerHubResult;
import com.meta.box.data.model.controller.GameInternalParams;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.archived.ArchivedHomeTabFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.community.game.AddGameFragment;
import com.meta.box.ui.community.homepage.CircleHomepageFragment;
import com.meta.box.ui.community.main.GameCircleMainFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchDefaultFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;
import com.meta.box.ui.editorschoice.choice.ChoiceHomeFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.gameassistant.main.BaseMenuMainFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.home.HomeFragmentHeaderViews;
import com.meta.box.ui.im.chatsetting.ChatSettingFragment;
import com.meta.box.ui.im.chatsetting.ChatSettingViewModel;
import com.meta.box.ui.login.PartyLoginFragment;
import com.meta.box.ui.main.MainViewModel;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.mygame.MyGameFragment;
import com.meta.box.ui.parental.GameCategorySearchListFragment;
import com.meta.box.ui.pswd.AccountPasswordSetFragment;
import com.meta.box.ui.screenrecord.MyScreenRecordListFragment;
import com.meta.box.ui.search.SearchHistoryFragment;
import com.meta.box.ui.videofeed.GameDownloadSuccessTipDialog;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Observer class serves many LiveData subscriptions. Here selector picks the handler and
 * target is the object that handler acts on. The two must match, or the casts below throw
 * ClassCastException.
 */
public final class ObserverDispatcher implements Observer {

    /**
     * This is fixed at construction. Values 0 to 22 each have their own case, and any other value
     * falls through to the default branch.
     */
    public final int selector;
    public final Object target;

    public ObserverDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The value is cast to the type the chosen handler expects, so a LiveData emitting a different
     * type fails here at runtime.
     */
    @Override
    public final void onChanged(Object value) {
        switch (selector) {

            case 0: {
                final UserPrivilegeInteractor interactor = (UserPrivilegeInteractor) target;
                // The item is read without a null check, so a null emission throws
                // NullPointerException on the next line.
                ControllerConfigResult item = (ControllerConfigResult) value;
                // This throws if target is null, before any of its fields are read.
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                List<ControllerHubConfig<GameInternalParams>> results;
                ControllerHubResult<GameInternalParams> key_lock_game_items_exchange =
                        item.getKey_lock_game_items_exchange();
                ControllerHubConfig<GameInternalParams> config = null;
                boolean locked = true;
                // The flag stays true only when every link in the chain is non-null and the
                // config's isHit equals 1. Any missing piece clears it.
                if ((key_lock_game_items_exchange == null) || ((results = key_lock_game_items_exchange.getResults()) == null) ||
                        ((config = kotlin.collections.CollectionsKt.firstOrNull(results)) == null) ||
                        (config.isHit() != 1)) {
                    locked = false;
                }
                // This is written on every emission, so the stored key always reflects the most
                // recent config.
                interactor.metaKV.getKv().store.putBoolean(
                        "is_lock_game_internal_entrance", locked
                );
                break;
            }
            case 1: {
                ArchivedHomeTabFragment.f((ArchivedHomeTabFragment) target, (Boolean) value);
                break;
            }
            case 2: {
                ArticleDetailFragment.c((ArticleDetailFragment) target, (List) value);
                break;
            }
            case 3: {
                AddGameFragment.c((AddGameFragment) target, (Pair) value);
                break;
            }
            case 4: {
                CircleHomepageFragment.f((CircleHomepageFragment) target, (Pair) value);
                break;
            }
            case 5: {
                GameCircleMainFragment.d((GameCircleMainFragment) target, (Pair) value);
                break;
            }
            case 6: {
                GameDetailFragment.g((GameDetailFragment) target, (MetaAppInfoEntity) value);
                break;
            }
            case 7: {
                GameDetailShareCircleSearchDefaultFragment.b((GameDetailShareCircleSearchDefaultFragment) target,
                        (List) value);
                break;
            }
            case 8: {
                EditorMainFragment.c((EditorMainFragment) target, (Pair) value);
                break;
            }
            case 9: {
                ChoiceHomeFragment.b((ChoiceHomeFragment) target, (Boolean) value);
                break;
            }
            case 10: {
                ConversationFragment.g((ConversationFragment) target, (Pair) value);
                break;
            }
            case 11: {
                BaseMenuMainFragment.b((BaseMenuMainFragment) target, (List) value);
                break;
            }
            case 12: {
                HomeFragment.t((HomeFragment) target, (Pair) value);
                break;
            }
            case 13: {
                HomeFragmentHeaderViews.d((HomeFragmentHeaderViews) target, (List) value);
                break;
            }
            case 14: {
                ChatSettingFragment.c((ChatSettingFragment) target, (ChatSettingViewModel.ChatSettingState) value);
                break;
            }
            case 15: {
                PartyLoginFragment.a((PartyLoginFragment) target, (MetaUserInfo) value);
                break;
            }
            case 16: {
                MainViewModel.d((MainViewModel) target, (Integer) value);
                break;
            }
            case 17: {
                MineFragment.b((MineFragment) target, (String) value);
                break;
            }
            case 18: {
                MyGameFragment.a((MyGameFragment) target, (Boolean) value);
                break;
            }
            case 19: {
                GameCategorySearchListFragment.b((GameCategorySearchListFragment) target, (Integer) value);
                break;
            }
            case 20: {
                AccountPasswordSetFragment.d((AccountPasswordSetFragment) target, (Pair) value);
                break;
            }
            case 21: {
                MyScreenRecordListFragment.b((MyScreenRecordListFragment) target, (Pair) value);
                break;
            }
            case 22: {
                SearchHistoryFragment.b((SearchHistoryFragment) target, (List) value);
                break;
            }
            // This catches every selector outside 0 to 22, not just 23, so an unmapped selector
            // ends up casting target to GameDownloadSuccessTipDialog.
            default: {
                GameDownloadSuccessTipDialog.b((GameDownloadSuccessTipDialog) target, (GameDownloadState) value);
            }
        }
    }
}
