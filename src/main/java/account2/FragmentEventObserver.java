package account2;

import androidx.lifecycle.Observer;

import com.ly123.tes.mgs.quavonia.model.Message;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.UpdateInfo;
import com.meta.box.data.model.im.ImUpdate;
import com.meta.box.data.model.inviteuser.InviteUserSuccessPopUpInfo;
import com.meta.box.ui.accountsetting.AccountSettingFragment;
import com.meta.box.ui.archived.all.ArchivedMyBuildAllFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.community.fans.UserFansItemFragment;
import com.meta.box.ui.community.notice.CircleNoticeFragment;
import com.meta.box.ui.detail.base.BaseGameDetailFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.detail.share.GameDetailShareDialog;
import com.meta.box.ui.detail.share.SharePlatformListAdapter;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchRelateFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareFriendsViewModel;
import com.meta.box.ui.developer.DevPandoraToggleFragment;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editor.like.EditorGameLikeFragment;
import com.meta.box.ui.editor.tab.EditorMainTransitionFragment;
import com.meta.box.ui.editorschoice.EditorsChoiceTabFragment;
import com.meta.box.ui.editorschoice.more.EditorsChoiceMoreFragment;
import com.meta.box.ui.feedback.FeedbackFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.home.HomeViewModel;
import com.meta.box.ui.im.ConversationListViewModel;
import com.meta.box.ui.im.friendadd.UserInfoDialog;
import com.meta.box.ui.im.friendsearch.FriendSearchFragment;
import com.meta.box.ui.logoff.LogoffPhoneCodeFragment;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.ui.mine.MineViewModel;
import com.meta.box.ui.parental.GameCategoryListFragment;
import com.meta.box.ui.parental.GameCategorySearchRelateListFragment;
import com.meta.box.ui.parental.ParentalModelPasswordFragment;
import com.meta.box.ui.videofeed.VideoFeedFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Routes one LiveData emission to a screen handler chosen by type. One class serves many
 * observers, so each screen needs no Observer of its own. The type picks the handler and also the
 * casts applied to target and value.
 */
public final class FragmentEventObserver implements Observer {
    public final int type;
    public final Object target;

    /**
     * Both fields are final, so an instance keeps one route for its whole life. The caller must
     * pair obj with the class that the case for i casts it to, or the first emission throws
     * ClassCastException.
     */
    public FragmentEventObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every case returns at once, so no route falls through into the next. The casts are the
        // only run-time check on the payload class. A null value passes every cast and reaches the
        // handler as null.
        switch (this.type) {
            case 0:
                AccountSettingFragment.onLogoffCountChanged((AccountSettingFragment) this.target, (Long) obj);
                return;
            case 1:
                ArchivedMyBuildAllFragment.onBuildListChanged((ArchivedMyBuildAllFragment) this.target, (Pair) obj);
                return;
            case 2:
                ArticleDetailFragment.onFollowChanged((ArticleDetailFragment) this.target, (Boolean) obj);
                return;
            case 3:
                UserFansItemFragment.onFollowListChanged((UserFansItemFragment) this.target, (Pair) obj);
                return;
            case 4:
                CircleNoticeFragment.handleNoticeResult((CircleNoticeFragment) this.target, (Pair) obj);
                return;
            case 5:
                BaseGameDetailFragment.invokeInitMetaVerseStartGame((BaseGameDetailFragment) this.target, (Pair) obj);
                return;
            case 6:
                GameDetailFragment.onGameDetailResult((GameDetailFragment) this.target, (Pair) obj);
                return;
            case 7:
                // The target here is the adapter, not the dialog, so this observer must be built
                // with the SharePlatformListAdapter instance.
                GameDetailShareDialog.onSharePlatformsChanged((SharePlatformListAdapter) this.target, (List) obj);
                return;
            case 8:
                GameDetailShareCircleSearchRelateFragment.updateRelatedList((GameDetailShareCircleSearchRelateFragment) this.target, (List) obj);
                return;
            case 9:
                GameDetailShareFriendsViewModel.handleFriendsChanged((GameDetailShareFriendsViewModel) this.target, (List) obj);
                return;
            case 10:
                DevPandoraToggleFragment.onPandoraListLoaded((DevPandoraToggleFragment) this.target, (List) obj);
                return;
            case 11:
                // The target is the callback object itself rather than the fragment.
                MetaVerseFragment.invokeAvailableCallback((Function1) this.target, (Pair) obj);
                return;
            case 12:
                EditorGameLikeFragment.onGamesChanged((EditorGameLikeFragment) this.target, (Pair) obj);
                return;
            case 13:
                EditorMainTransitionFragment.onStartGameResult((EditorMainTransitionFragment) this.target, (Pair) obj);
                return;
            case 14:
                EditorsChoiceTabFragment.onSelectedTabChanged((EditorsChoiceTabFragment) this.target, (Integer) obj);
                return;
            case 15:
                EditorsChoiceMoreFragment.runLoadComplete((EditorsChoiceMoreFragment) this.target, (Pair) obj);
                return;
            case 16:
                FeedbackFragment.onAttachmentsChanged((FeedbackFragment) this.target, (List) obj);
                return;
            case 17:
                ConversationFragment.onMessageTypeChanged((ConversationFragment) this.target, (Message.MessageType) obj);
                return;
            case 18:
                HomeFragment.onInviteUserPopUpBridge((HomeFragment) this.target, (InviteUserSuccessPopUpInfo) obj);
                return;
            case 19:
                // The target is an xn.a instance, not the view model.
                HomeViewModel.invokeOnFlagChanged((kotlin.jvm.functions.Function0) this.target, (Boolean) obj);
                return;
            case 20:
                ConversationListViewModel.onImUpdate((ConversationListViewModel) this.target, (ImUpdate) obj);
                return;
            case 21:
                UserInfoDialog.onFriendInfoLoaded((UserInfoDialog) this.target, (DataResult) obj);
                return;
            case 22:
                FriendSearchFragment.onSearchDataChanged((FriendSearchFragment) this.target, (Pair) obj);
                return;
            case 23:
                LogoffPhoneCodeFragment.handleApplyLogoffResult((LogoffPhoneCodeFragment) this.target, (Boolean) obj);
                return;
            case 24:
                // The payload is a raw int array; a boxed Integer list would fail the cast.
                MainFragment.updateUnreadBadges((MainFragment) this.target, (int[]) obj);
                return;
            case 25:
                MineViewModel.onUpdateChanged((MineViewModel) this.target, (UpdateInfo) obj);
                return;
            case 26:
                GameCategoryListFragment.onTagLockChanged((GameCategoryListFragment) this.target, (Boolean) obj);
                return;
            case 27:
                GameCategorySearchRelateListFragment.onGameUnLockChanged((GameCategorySearchRelateListFragment) this.target, (Boolean) obj);
                return;
            case 28:
                ParentalModelPasswordFragment.handleOpenResult((ParentalModelPasswordFragment) this.target, (Pair) obj);
                return;
            // Any type outside 0 to 28 lands here, negative ones included. An unassigned type
            // still tries to reach VideoFeedFragment and fails on the cast unless target is one.
            default:
                VideoFeedFragment.onVideoListChanged((VideoFeedFragment) this.target, (Pair) obj);
                return;
        }
    }
}
