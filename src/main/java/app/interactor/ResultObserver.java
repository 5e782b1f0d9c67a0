package app.interactor;

import androidx.lifecycle.Observer;

import app.bridge.MVCore;
import com.ly123.tes.mgs.quavonia.model.Message;
import com.meta.box.biz.friend.model.DataResult;
import com.meta.box.data.model.FeedbackGroupInfo;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.game.SuperGameInfo;
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo;
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo;
import com.meta.box.data.model.welfare.WelfareJoinResult;
import com.meta.box.function.metaverse.bean.DownloadResourcesMessage;
import com.meta.box.ui.accountsetting.BindPhoneFragment;
import com.meta.box.ui.archived.notice.ArchivedNoticeFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.community.fans.UserFansTabFragment;
import com.meta.box.ui.community.homepage.recentplay.HomepageRecentPlayFragment;
import com.meta.box.ui.detail.base.BaseGameDetailFragment;
import com.meta.box.ui.detail.inout.GameDetailInOutFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.detail.welfare.dialog.GameWelfareDownloadFragment;
import com.meta.box.ui.feedback.FeedbackFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.friendlist.FriendListFragment;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.ui.mgs.expand.MgsExpandFriendTabView;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.mine.MineViewModel;
import com.meta.box.ui.mygame.MyGamePageFragment;
import com.meta.box.ui.parental.GameCategoryRecentListFragment;
import com.meta.box.ui.parental.GameCategorySearchResultListFragment;
import com.meta.box.ui.realname.dialog.ConfirmClearRealNameDialog;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Shared LiveData observer; kind selects which target handles the new value.
public final class ResultObserver implements Observer {
    /**
     * Selects the branch in onChanged. Each kind expects one target type and one value type, so a
     * mismatch throws ClassCastException when a value arrives.
     */
    public final int kind;

    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Values 22 and above, and any negative value, fall to the default branch.
        switch (this.kind) {
            case 0: {
                // The command string itself is not read. Its arrival only triggers sending the
                // recorded resource list.
                MwResourcePreDownloadInteractor this$0 = (MwResourcePreDownloadInteractor) this.target;
                String command = (String) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StringBuilder sb = new StringBuilder();
                sb.append("MWResourcePreDownload 接到启动游戏命令 发送下载资源列表 ");
                MwResourcePreDownloadInteractor.DownloadRecord downloadRecord = this$0.downloadRecord;
                // The log line is written even without a record, and then shows null.
                sb.append(downloadRecord != null ? downloadRecord.downloadInfoResponse : null);
                timber.log.Timber.Tree logger = timber.log.Timber.Forest;
                logger.a(sb.toString(), new Object[0]);
                // The message is sent only when a record exists and the delegate reports
                // available. Otherwise the command is dropped and nothing is queued for later.
                MwResourcePreDownloadInteractor.DownloadRecord record = this$0.downloadRecord;
                if (record != null) {
                    MVCore mvCore = MVCore.instance;
                    if (mvCore.getDelegate().available()) {
                        // The message carries the CDN address and the resource list from the same
                        // download response.
                        String json = new DownloadResourcesMessage(record.downloadInfoResponse.getCdnUri(), record.downloadInfoResponse.getResources()).toJson();
                        logger.a("MWResourcePreDownload 接到启动游戏命令 发送下载资源列表 " + json);
                        mvCore.getProvider().sendMessage(json);
                    }
                }
                return;
            }
            case 1: {
                // Only the second element of the pair reaches the callback. The first element is
                // discarded.
                Function1 callback = (Function1) this.target;
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke(pair.getSecond());
                return;
            }
            case 2:
                BindPhoneFragment.onPairChanged((BindPhoneFragment) this.target, (Pair) value);
                return;
            case 3:
                ArchivedNoticeFragment.onPairChanged((ArchivedNoticeFragment) this.target, (Pair) value);
                return;
            case 4:
                ArticleDetailFragment.onIntegerChanged((ArticleDetailFragment) this.target, (Integer) value);
                return;
            case 5:
                UserFansTabFragment.onPairChanged((UserFansTabFragment) this.target, (Pair) value);
                return;
            case 6:
                HomepageRecentPlayFragment.onPairChanged((HomepageRecentPlayFragment) this.target, (Pair) value);
                return;
            case 7:
                BaseGameDetailFragment.onPairChanged((BaseGameDetailFragment) this.target, (Pair) value);
                return;
            case 8:
                GameDetailInOutFragment.onPairChanged((GameDetailInOutFragment) this.target, (Pair) value);
                return;
            case 9:
                GameDetailFragment.onWelfareJoinResultChanged((GameDetailFragment) this.target, (WelfareJoinResult) value);
                return;
            case 10:
                GameWelfareDownloadFragment.onWelfareJoinResultChanged((GameWelfareDownloadFragment) this.target, (WelfareJoinResult) value);
                return;
            case 11:
                FeedbackFragment.onFeedbackGroupInfoChanged((FeedbackFragment) this.target, (FeedbackGroupInfo) value);
                return;
            case 12:
                ConversationFragment.onMessageChanged((ConversationFragment) this.target, (Message) value);
                return;
            case 13:
                HomeFragment.onSuperGameInfoChanged((HomeFragment) this.target, (SuperGameInfo) value);
                return;
            case 14:
                FriendListFragment.onStatusChanged((FriendListFragment) this.target, (DataResult.Status) value);
                return;
            case 15:
                MainFragment.onStringChanged((MainFragment) this.target, (String) value);
                return;
            case 16:
                MgsExpandFriendTabView.onMetaUserInfoChanged((MgsExpandFriendTabView) this.target, (MetaUserInfo) value);
                return;
            case 17:
                MineFragment.onInviteUserActivityInfoChanged((MineFragment) this.target, (InviteUserActivityInfo) value);
                return;
            case 18:
                MineViewModel.onUserAllPrivilegeInfoChanged((MineViewModel) this.target, (UserAllPrivilegeInfo) value);
                return;
            case 19:
                MyGamePageFragment.onListChanged((MyGamePageFragment) this.target, (List) value);
                return;
            case 20:
                GameCategoryRecentListFragment.onBooleanChanged((GameCategoryRecentListFragment) this.target, (Boolean) value);
                return;
            case 21:
                GameCategorySearchResultListFragment.onBooleanChanged((GameCategorySearchResultListFragment) this.target, (Boolean) value);
                return;
            default:
                // Reached for every kind not listed above, so ConfirmClearRealNameDialog must pair
                // with a value not already used by another case.
                ConfirmClearRealNameDialog.onPairChanged((ConfirmClearRealNameDialog) this.target, (Pair) value);
                return;
        }
    }
}
