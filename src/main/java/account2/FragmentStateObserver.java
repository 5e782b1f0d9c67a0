package account2;

import androidx.lifecycle.Observer;

import com.meta.box.data.base.LoadType;
import com.meta.box.data.model.GameDownloadState;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.feedback.FeedbackTypeItem;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.game.RatingResult;
import com.meta.box.ui.accountsetting.AccountSettingFragment;
import com.meta.box.ui.accountsetting.AccountUpgradeFragment;
import com.meta.box.ui.archived.ArchivedHomeTabFragment;
import com.meta.box.ui.archived.all.ArchivedMyBuildAllFragment;
import com.meta.box.ui.archived.mylike.ArchivedILikeFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.community.fans.UserFansItemFragment;
import com.meta.box.ui.community.multigame.CircleMultiGameFragment;
import com.meta.box.ui.detail.base.BaseGameDetailFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchDialog;
import com.meta.box.ui.developer.DevPandoraToggleFragment;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editor.published.EditorPublishedFragment;
import com.meta.box.ui.editorschoice.EditorsChoiceTabFragment;
import com.meta.box.ui.feedback.FeedbackFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.home.HomeViewModel;
import com.meta.box.ui.im.ConversationListFragment;
import com.meta.box.ui.logoff.LogoffPhoneCodeFragment;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.ui.mine.MineViewModel;
import com.meta.box.ui.parental.GameCategoryListFragment;
import com.meta.box.ui.parental.GameCategorySearchRelateListFragment;
import com.meta.box.ui.parental.ParentalModelPasswordFragment;
import com.meta.box.ui.videofeed.VideoFeedFragment;
import com.meta.box.ui.videofeed.VideoFragment;
import com.meta.box.ui.virtualspace.mygame.VirtualSpaceMyGameFragment;

import java.util.HashSet;
import java.util.List;

import app.data2.BindResult;
import app.data2.ListEvent;
import app.mainscene.MainBottomNavigationItem;
import home.GameDownloadViewModelDelegate;
import kotlin.Pair;

/**
 * Observer dispatcher for state emissions, keyed by type like the event observer but with its own
 * numbering. The same type value leads to a different handler here than in the other observer
 * classes.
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
            case 2:
                ArchivedHomeTabFragment.onGameInfoChanged((ArchivedHomeTabFragment) this.target, (MetaAppInfoEntity) obj);
                return;
            case 3:
                ArchivedMyBuildAllFragment.onBuildLoadResult((ArchivedMyBuildAllFragment) this.target, (Pair) obj);
                return;
            case 4:
                ArchivedILikeFragment.onAppInfoChanged((ArchivedILikeFragment) this.target, (MetaAppInfoEntity) obj);
                return;
            case 5:
                // The payload must be a HashSet itself; any other Set implementation fails the
                // cast.
                ArticleDetailFragment.onLikeSetChanged((ArticleDetailFragment) this.target, (HashSet) obj);
                return;
            case 6:
                UserFansItemFragment.onFansListChanged((UserFansItemFragment) this.target, (Pair) obj);
                return;
            case 7:
                CircleMultiGameFragment.onGamesLoaded((CircleMultiGameFragment) this.target, (List) obj);
                return;
            case 8:
                BaseGameDetailFragment.invokeOnCreateStartGame((BaseGameDetailFragment) this.target, (Pair) obj);
                return;
            case 9:
                GameDetailFragment.onRatingResultChanged((GameDetailFragment) this.target, (RatingResult) obj);
                return;
            case 10:
                GameDetailShareCircleSearchDialog.onPageTypeChanged((GameDetailShareCircleSearchDialog) this.target, (Integer) obj);
                return;
            case 11:
                DevPandoraToggleFragment.onToggleStatusChanged((DevPandoraToggleFragment) this.target, (Boolean) obj);
                return;
            case 12:
                MetaVerseFragment.onUpdateResult((MetaVerseFragment) this.target, (Pair) obj);
                return;
            case 13:
                EditorPublishedFragment.onGamesLoaded((EditorPublishedFragment) this.target, (Pair) obj);
                return;
            case 14:
                EditorsChoiceTabFragment.onControllerConfigChanged((EditorsChoiceTabFragment) this.target, (ControllerConfigResult) obj);
                return;
            case 15:
                FeedbackFragment.onSelectedTypeChanged((FeedbackFragment) this.target, (FeedbackTypeItem) obj);
                return;
            case 16:
                ConversationFragment.onMessageListChanged((ConversationFragment) this.target, (List) obj);
                return;
            // The only case handled inline. It logs the current updatable count, then reloads only
            // for a refresh.
            case 17: {
                GameDownloadViewModelDelegate delegate = (GameDownloadViewModelDelegate) this.target;
                Pair pair = (Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "this$0");
                StringBuilder builder = new StringBuilder().append("can update change ");
                // Reads the view model's current updatable list, not the emitted value, so the
                // logged size can differ from what pair carries.
                Pair value = delegate.getViewModel().updatableGames.getValue();
                List list;
                int size;
                // Falls back to 0 when the LiveData holds no value yet or its list is null, so
                // building the log line never throws. For a list of 3 games the message is "can
                // update change 3".
                if (value != null && (list = (List) value.b) != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                String message = builder.append(size).toString();
                Object[] args = new Object[0];
                timber.log.Timber.Tree logger = timber.log.Timber.Forest;
                logger.a(message, args);
                // Only a refresh of the updatable list triggers a reload
                if (pair.a_4 == LoadType.Refresh) {
                    // The count is refreshed before the list. Any other load type, and a null one,
                    // takes the else branch and only logs. pair itself must not be null, since
                    // reading its load type would throw NullPointerException.
                    delegate.refreshUpdateCount();
                    delegate.refreshUpdateList();
                } else {
                    logger.a("can update change not update ");
                }
                return;
            }
            case 18:
                HomeFragment.onUserInfoBridge((HomeFragment) this.target, (MetaUserInfo) obj);
                return;
            case 19:
                // The target is an xn.a instance rather than the view model.
                HomeViewModel.invokeOnListChanged((kotlin.jvm.functions.Function0) this.target, (List) obj);
                return;
            case 20:
                ConversationListFragment.onSyncReadStatusChanged((ConversationListFragment) this.target, (Pair) obj);
                return;
            case 21:
                LogoffPhoneCodeFragment.handleVerifySmsResult((LogoffPhoneCodeFragment) this.target, (Boolean) obj);
                return;
            case 22:
                MainFragment.selectTabForItem((MainFragment) this.target, (MainBottomNavigationItem) obj);
                return;
            case 23:
                MineViewModel.onAccountChanged((MineViewModel) this.target, (MetaUserInfo) obj);
                return;
            case 24:
                GameCategoryListFragment.onTagUnlockChanged((GameCategoryListFragment) this.target, (Boolean) obj);
                return;
            case 25:
                GameCategorySearchRelateListFragment.onGameLockChanged((GameCategorySearchRelateListFragment) this.target, (Boolean) obj);
                return;
            case 26:
                ParentalModelPasswordFragment.handleCheckPasswordResult((ParentalModelPasswordFragment) this.target, (Pair) obj);
                return;
            case 27:
                VideoFeedFragment.onRefreshStateChanged((VideoFeedFragment) this.target, (ListEvent) obj);
                return;
            case 28:
                VideoFragment.onGameDownloadStateChanged((VideoFragment) this.target, (GameDownloadState) obj);
                return;
            // All types outside 0 to 28 land here and need a VirtualSpaceMyGameFragment target, or
            // the cast throws.
            default:
                VirtualSpaceMyGameFragment.showUpdateCount((VirtualSpaceMyGameFragment) this.target, (Pair) obj);
                return;
        }
    }
}
