package app.observers;

import androidx.lifecycle.Observer;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.GameDownloadState;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.community.GameCircleMainResult;
import com.meta.box.data.model.privilege.UserPrivilegeInfo;
import com.meta.box.data.model.realname.RealNameAutoInfo;
import com.meta.box.ui.archived.main.ArchivedMainFragment;
import com.meta.box.ui.community.feedbase.BaseCircleFeedFragment;
import com.meta.box.ui.community.main.GameCircleMainFragment;
import com.meta.box.ui.community.post.PublishPostFragment;
import com.meta.box.ui.detail.inout.GameDetailInOutFragment;
import com.meta.box.ui.developer.DeveloperReviewGameFragment;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editorschoice.choice.ChoiceHomeFragment;
import com.meta.box.ui.editorschoice.top.RankListFragment;
import com.meta.box.ui.im.FriendTabFragment;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.mygame.MyGamePageFragment;
import com.meta.box.ui.parental.GameCategorySearchEmptyFragment;
import com.meta.box.ui.parental.GameManagerFragment;
import com.meta.box.ui.parental.ParentalModelSettingFragment;
import com.meta.box.ui.pswd.AccountPasswordFindFragment;
import com.meta.box.ui.realname.RealNameFragment;
import com.meta.box.ui.search.SearchFragment;
import com.meta.box.ui.videofeed.VideoFeedGameCardViewHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.mainscene.LockScene;

/**
 * 统一的 LiveData Observer，把回调转发给对应的页面
 * 通过构造函数传入的编号选择要调用的操作
 */
public final class FragmentObserver<T> implements Observer<T> {
    /**
     * Values 0 to 18 select fixed handlers. Any other value, negatives included, goes to the video
     * feed card helper.
     */
    private final int kind;
    /**
     * The type of owner must match the cast for its kind, and so must the type of each value.
     * Otherwise onChanged throws ClassCastException.
     */
    private final Object owner;

    public FragmentObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        switch (kind) {
            case 0: ArchivedMainFragment.onGamesLoaded((ArchivedMainFragment) owner, (Pair) t); return;
            case 1: BaseCircleFeedFragment.forwardFeedListUpdate((BaseCircleFeedFragment) owner, (Pair) t); return;
            case 2: GameCircleMainFragment.onGameCircleDetailChanged((GameCircleMainFragment) owner, (GameCircleMainResult) t); return;
            case 3: PublishPostFragment.handleForbidStatus((PublishPostFragment) owner, (Pair) t); return;
            case 4: GameDetailInOutFragment.onArticleCountChanged((GameDetailInOutFragment) owner, (Pair) t); return;
            case 5: DeveloperReviewGameFragment.onReviewDataLoaded((DeveloperReviewGameFragment) owner, (Pair) t); return;
            case 6: MetaVerseFragment.onVersionListLoaded((MetaVerseFragment) owner, (List) t); return;
            case 7: ChoiceHomeFragment.forwardVirtualSpaceRedDot((ChoiceHomeFragment) owner, (Boolean) t); return;
            case 8: RankListFragment.handleData((RankListFragment) owner, (Pair) t); return;
            case 9: FriendTabFragment.bridgeNoticeCount((FriendTabFragment) owner, (Integer) t); return;
            // Any change of user info triggers a reload of the lock config.
            case 10: {
                LockScene lockScene = (LockScene) owner;
                MetaUserInfo info = (MetaUserInfo) t;
                // Fails as soon as owner is null, before loadLockConfig is reached.
                Intrinsics.checkNotNullParameter(lockScene, "this$0");
                lockScene.loadLockConfig();
                return;
            }
            case 11: MineFragment.onUserPrivilegeChanged((MineFragment) owner, (UserPrivilegeInfo) t); return;
            case 12: MyGamePageFragment.checkAllSelected2((MyGamePageFragment) owner, (ArrayList) t); return;
            case 13: GameCategorySearchEmptyFragment.onLockStatusChanged((GameCategorySearchEmptyFragment) owner, (Boolean) t); return;
            case 14: GameManagerFragment.selectCategoryTab((GameManagerFragment) owner, (Integer) t); return;
            case 15: ParentalModelSettingFragment.onNetCheckResult((ParentalModelSettingFragment) owner, (Boolean) t); return;
            case 16: AccountPasswordFindFragment.onCheckMetaNumberBindPhoneResult((AccountPasswordFindFragment) owner, (DataResult) t); return;
            case 17: RealNameFragment.onRealNameAutoInfoChanged((RealNameFragment) owner, (RealNameAutoInfo) t); return;
            case 18: SearchFragment.handlePageTypeChange((SearchFragment) owner, (Integer) t); return;
            // Reached by every kind not listed above, so a mistyped kind lands here and usually
            // fails on the cast.
            default: VideoFeedGameCardViewHelper.forwardDownloadStateChanged((VideoFeedGameCardViewHelper) owner, (GameDownloadState) t); return;
        }
    }
}
