package account2;

import androidx.lifecycle.Observer;

import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.LoginInfo;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo;
import com.meta.box.data.model.parental.ParentModelParams;
import com.meta.box.data.model.welfare.WelfareJoinResult;
import com.meta.box.function.lock.LockStatus;
import com.meta.box.ui.accountsetting.AccountSettingViewModel;
import com.meta.box.ui.archived.ArchivedBaseFragment;
import com.meta.box.ui.community.CommunityTabFragment;
import com.meta.box.ui.community.main.GameCircleMainFragment;
import com.meta.box.ui.community.post.PublishPostFragment;
import com.meta.box.ui.detail.inout.GameDetailInOutFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareDialogV2;
import com.meta.box.ui.detail.sharev2.SharePlatformListAdapterV2;
import com.meta.box.ui.developer.BuildConfigFragment;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editor.tab.EditorMainTransitionFragment;
import com.meta.box.ui.editorschoice.choice.ChoiceHomeFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.FriendTabFragment;
import com.meta.box.ui.im.friendlist.FriendListFragment;
import com.meta.box.ui.login.LoginFragment;
import com.meta.box.ui.main.MainViewModel;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.mine.MineViewModel;
import com.meta.box.ui.mygame.MyGamePageFragment;
import com.meta.box.ui.parental.GameCategorySearchEmptyFragment;
import com.meta.box.ui.parental.ParentalModelSettingFragment;
import com.meta.box.ui.pswd.AccountPasswordFindFragment;
import com.meta.box.ui.realname.RealNameFragment;
import com.meta.box.ui.search.SearchFragment;

import java.util.List;

import app.mainscene.LockScene;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Dispatcher for data emissions with its own type numbering, 0 to 24 plus a default. A given type
 * value means something different in each observer class.
 */
public final class FragmentDataObserver implements Observer {
    public final int type;
    public final Object target;

    /**
     * Each instance has a fixed route. obj must be the class that the chosen case casts it to.
     */
    public FragmentDataObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Cases never fall through. A null value passes the casts and reaches the handler
        // unchanged.
        switch (this.type) {
            case 0:
                AccountSettingViewModel.postAccountInfo((AccountSettingViewModel) this.target, (MetaUserInfo) obj);
                return;
            case 1:
                ArchivedBaseFragment.handleBuildStateChange((ArchivedBaseFragment) this.target, (Boolean) obj);
                return;
            case 2:
                CommunityTabFragment.onYouthsLimitChanged((CommunityTabFragment) this.target, (Boolean) obj);
                return;
            case 3:
                GameCircleMainFragment.updateNoticeCount((GameCircleMainFragment) this.target, (Integer) obj);
                return;
            case 4:
                PublishPostFragment.handleFormBlockList((PublishPostFragment) this.target, (Pair) obj);
                return;
            case 5:
                GameDetailInOutFragment.onWelfareJoinResultChanged((GameDetailInOutFragment) this.target, (WelfareJoinResult) obj);
                return;
            case 6:
                // The target is the V2 adapter, not the dialog.
                GameDetailShareDialogV2.onPlatformsLoaded((SharePlatformListAdapterV2) this.target, (List) obj);
                return;
            case 7:
                BuildConfigFragment.onBuildConfigChanged((BuildConfigFragment) this.target, (List) obj);
                return;
            case 8:
                MetaVerseFragment.onStartGameResult((MetaVerseFragment) this.target, (Pair) obj);
                return;
            case 9:
                EditorMainTransitionFragment.onAccountUuidChanged((EditorMainTransitionFragment) this.target, (String) obj);
                return;
            case 10:
                ChoiceHomeFragment.forwardCardList((ChoiceHomeFragment) this.target, (Pair) obj);
                return;
            case 11:
                HomeFragment.onRecommendListLoadedBridge((HomeFragment) this.target, (Pair) obj);
                return;
            case 12:
                FriendTabFragment.bridgeFriendUnreadCount((FriendTabFragment) this.target, (Integer) obj);
                return;
            case 13:
                FriendListFragment.onFriendRequestCountChanged((FriendListFragment) this.target, (Integer) obj);
                return;
            case 14:
                LoginFragment.onLoginInfoChanged((LoginFragment) this.target, (LoginInfo) obj);
                return;
            case 15: {
                // Each user info emission makes the scene recompute its lock state.
                // updateLockState takes no argument.
                LockScene scene = (LockScene) this.target;
                MetaUserInfo info = (MetaUserInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scene, "this$0");
                scene.updateLockState();
                return;
            }
            case 16:
                MainViewModel.onLockStatusChanged((MainViewModel) this.target, (LockStatus) obj);
                return;
            case 17: {
                // Here the target is a callback that receives the room info as emitted, null
                // included.
                Function1 callback = (Function1) this.target;
                MgsRoomInfo info = (MgsRoomInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(info);
                return;
            }
            case 18:
                MineFragment.onLoginStateChanged((MineFragment) this.target, (Boolean) obj);
                return;
            case 19:
                MineViewModel.onInviteUserActivityChanged((MineViewModel) this.target, (InviteUserActivityInfo) obj);
                return;
            case 20:
                MyGamePageFragment.setEditMode2((MyGamePageFragment) this.target, (Boolean) obj);
                return;
            case 21:
                GameCategorySearchEmptyFragment.onHistoryDataLoaded((GameCategorySearchEmptyFragment) this.target, (Pair) obj);
                return;
            case 22:
                ParentalModelSettingFragment.onGameLimitChanged((ParentalModelSettingFragment) this.target, (ParentModelParams) obj);
                return;
            case 23:
                AccountPasswordFindFragment.onVerifySmsCodeResult((AccountPasswordFindFragment) this.target, (Pair) obj);
                return;
            case 24:
                RealNameFragment.onRealNameResult((RealNameFragment) this.target, (DataResult) obj);
                return;
            // Every type outside 0 to 24 lands here. A stray value therefore expects a
            // SearchFragment target and otherwise fails on the cast.
            default:
                SearchFragment.handleRelatedWords((SearchFragment) this.target, (List) obj);
                return;
        }
    }
}
