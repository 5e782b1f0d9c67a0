package app.interactor;

import androidx.lifecycle.Observer;

import app.model.RecentGameListResult;
import app.model.SearchFriendResult;

import com.meta.box.biz.friend.internal.model.FriendStatus;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.MyGameItem;
import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.controller.ControllerHubConfig;
import com.meta.box.data.model.controller.ControllerHubResult;
import com.meta.box.data.model.controller.YouthLimitConfigParams;
import com.meta.box.data.model.privilege.UserPrivilegeInfo;
import com.meta.box.ui.archived.all.ArchivedMyBuildAllFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.community.fans.UserFansItemFragment;
import com.meta.box.ui.community.homepage.comment.HomepageCommentFragment;
import com.meta.box.ui.detail.base.BaseGameDetailFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.editorschoice.top.RankFragment;
import com.meta.box.ui.feedback.FeedbackFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.friendsearch.FriendSearchFragment;
import com.meta.box.ui.logoff.LogoffTimeCountFragment;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.ui.mine.MineViewModel;
import com.meta.box.ui.mygame.MyGamePageFragment;
import com.meta.box.ui.parental.GameCategoryRecentListFragment;
import com.meta.box.ui.parental.GameCategorySearchResultListFragment;
import com.meta.box.ui.parental.ParentalModelPasswordFragment;
import com.meta.box.ui.videofeed.VideoFeedFragment;
import com.meta.box.ui.virtualspace.mygame.installed.VirtualInstalledViewModel;
import com.meta.box.ui.virtualspace.mygame.installed.VirtualMyGameListFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * One Observer shared by many LiveData sources. mType selects the handler and mTarget is the
 * object that handler acts on, so the two must always be passed as a matching pair.
 */
public final class ObserverDispatcher2 implements Observer {
    public ObserverDispatcher2(Object target, int type) {
        mType = type;
        mTarget = target;
    }

    public final int mType;
    public final Object mTarget;

    /**
     * mTarget and t are both cast to the types the chosen case expects. A type code paired with
     * the wrong target or value fails with ClassCastException only when a value is delivered, not
     * when the observer is registered.
     */
    @Override
    public final void onChanged(Object t) {
        switch (mType) {
            // The hit counts only when the config has key_lock_youths_limit, that has a non-null
            // result list, and the first entry reports isHit() == 1. Any missing link means not
            // hit. The YouthLimitManager constructor repeats this check, so change both together.
            case 0:
                ((YouthLimitManager) mTarget).onControllerConfig((ControllerConfigResult) t);
                break;
            case 1:
                ArchivedMyBuildAllFragment.onBuildListChanged((ArchivedMyBuildAllFragment) mTarget, (Pair) t);
                break;
            case 2:
                ArticleDetailFragment.onLikeStatusChanged((ArticleDetailFragment) mTarget, (Boolean) t);
                break;
            case 3:
                UserFansItemFragment.onFansListChanged((UserFansItemFragment) mTarget, (Pair) t);
                break;
            case 4:
                HomepageCommentFragment.onFeedListChanged((HomepageCommentFragment) mTarget, (Pair) t);
                break;
            case 5:
                BaseGameDetailFragment.onGameDetailChanged((BaseGameDetailFragment) mTarget, (Pair) t);
                break;
            case 6:
                GameDetailFragment.onGameStatusChanged((GameDetailFragment) mTarget, (kotlin.Triple) t);
                break;
            case 7:
                RankFragment.onRankListChanged((RankFragment) mTarget, (Pair) t);
                break;
            case 8:
                FeedbackFragment.onFeedbackResult((FeedbackFragment) mTarget, (DataResult) t);
                break;
            case 9:
                ConversationFragment.onFriendStatusChanged((ConversationFragment) mTarget, (FriendStatus) t);
                break;
            case 10:
                HomeFragment.onHomeListChanged((HomeFragment) mTarget, (List) t);
                break;
            case 11:
                FriendSearchFragment.onSearchResultChanged((FriendSearchFragment) mTarget, (SearchFriendResult) t);
                break;
            case 12:
                LogoffTimeCountFragment.onCountdownChanged((LogoffTimeCountFragment) mTarget, (Long) t);
                break;
            case 13:
                MainFragment.onStateChanged((MainFragment) mTarget, (Boolean) t);
                break;
            case 14:
                MineViewModel.onUserPrivilegeChanged((MineViewModel) mTarget, (UserPrivilegeInfo) t);
                break;
            case 15:
                MyGamePageFragment.onMyGameItemChanged((MyGamePageFragment) mTarget, (MyGameItem) t);
                break;
            case 16:
                GameCategoryRecentListFragment.onRecentListChanged((GameCategoryRecentListFragment) mTarget, (RecentGameListResult) t);
                break;
            case 17:
                GameCategorySearchResultListFragment.onSearchResultChanged((GameCategorySearchResultListFragment) mTarget, (Pair) t);
                break;
            case 18:
                ParentalModelPasswordFragment.onPasswordResult((ParentalModelPasswordFragment) mTarget, (Pair) t);
                break;
            case 19:
                VideoFeedFragment.onStateChanged((VideoFeedFragment) mTarget, (Boolean) t);
                break;
            // Every code outside 0 to 19 lands here. An unexpected type is treated as an
            // installed-games update rather than ignored.
            default:
                VirtualMyGameListFragment.onInstalledGamesChanged((VirtualMyGameListFragment) mTarget, (VirtualInstalledViewModel.InstalledGamesState) t);
                break;
        }
    }
}
