package app.interactor;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.data2.ListResult;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.UpdateInfo;
import com.meta.box.data.model.community.ArticleDetailBean;
import com.meta.box.data.model.im.ImUpdate;
import com.meta.box.data.model.privilege.UserDressUpInfo;
import com.meta.box.data.model.search.SearchTagData;
import com.meta.box.ui.accountsetting.AccountUpgradeFragment;
import com.meta.box.ui.archived.ArchivedHomeTabFragment;
import com.meta.box.ui.archived.mylike.ArchivedILikeFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.community.game.AddGameFragment;
import com.meta.box.ui.community.homepage.CircleHomepageFragment;
import com.meta.box.ui.community.profile.EditProfileFragment;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.card.CardGameDetailFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.detail.room.GameRoomDialog;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.gameassistant.main.BaseMenuMainFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.ConversationListFragment;
import com.meta.box.ui.im.chatsetting.ChatSettingFragment;
import com.meta.box.ui.im.friendrequest.FriendRequestListFragment;
import com.meta.box.ui.main.MainViewModel;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.mygame.MyGameFragment;
import com.meta.box.ui.parental.GameCategorySearchListFragment;
import com.meta.box.ui.screenrecord.MyScreenRecordListFragment;
import com.meta.box.ui.search.SearchHistoryFragment;
import com.meta.box.ui.virtualspace.local.LocalGamePageFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

// Shared LiveData observer; kind selects which target handles the new value.
public final class FragmentObserver2 implements Observer {
    /**
     * Selects the branch in onChanged. The target and value types must match the kind, or a
     * ClassCastException is thrown on delivery.
     */
    public final int kind;
    public final Object target;

    public FragmentObserver2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                FriendInteractor this$0 = (FriendInteractor) this.target;
                MetaUserInfo metaUserInfo = (MetaUserInfo) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The new user value is ignored. Only the fact that it changed triggers
                // onUserChanged.
                this$0.onUserChanged();
                return;
            }
            case 1:
                AccountUpgradeFragment.onPairChanged((AccountUpgradeFragment) this.target, (Pair) value);
                return;
            case 2:
                ArchivedHomeTabFragment.onIntegerChanged((ArchivedHomeTabFragment) this.target, (Integer) value);
                return;
            case 3:
                ArchivedILikeFragment.onPairChanged((ArchivedILikeFragment) this.target, (Pair) value);
                return;
            case 4:
                ArticleDetailFragment.onArticleDetailBeanChanged((ArticleDetailFragment) this.target, (ArticleDetailBean) value);
                return;
            case 5:
                AddGameFragment.onPairChanged((AddGameFragment) this.target, (Pair) value);
                return;
            case 6:
                CircleHomepageFragment.onPairChanged((CircleHomepageFragment) this.target, (Pair) value);
                return;
            case 7:
                EditProfileFragment.onListChanged((EditProfileFragment) this.target, (ArrayList) value);
                return;
            case 8: {
                GameDetailCoverVideoPlayerController this$0 = (GameDetailCoverVideoPlayerController) this.target;
                LifecycleOwner owner = (LifecycleOwner) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Runs on every emission. LifecycleRegistry ignores an observer that is already
                // registered, so repeats do not add duplicates.
                owner.getLifecycle().addObserver(this$0.lifecycleObserver);
                return;
            }
            case 9:
                CardGameDetailFragment.onPairChanged((CardGameDetailFragment) this.target, (Pair) value);
                return;
            case 10:
                GameDetailFragment.onBooleanChanged((GameDetailFragment) this.target, (Boolean) value);
                return;
            case 11:
                // Value type must be mn.j_2, as cast here.
                GameRoomDialog.onValueChanged((GameRoomDialog) this.target, (kotlin.Triple) value);
                return;
            case 12:
                MetaVerseFragment.onPairChanged((MetaVerseFragment) this.target, (Pair) value);
                return;
            case 13:
                EditorMainFragment.onPairChanged((EditorMainFragment) this.target, (Pair) value);
                return;
            case 14:
                ConversationFragment.onPairChanged((ConversationFragment) this.target, (Pair) value);
                return;
            case 15:
                BaseMenuMainFragment.onMetaUserInfoChanged((BaseMenuMainFragment) this.target, (MetaUserInfo) value);
                return;
            case 16:
                HomeFragment.onUpdateInfoChanged((HomeFragment) this.target, (UpdateInfo) value);
                return;
            case 17:
                ConversationListFragment.onPairChanged((ConversationListFragment) this.target, (Pair) value);
                return;
            case 18:
                ChatSettingFragment.onImUpdateChanged((ChatSettingFragment) this.target, (ImUpdate) value);
                return;
            case 19:
                FriendRequestListFragment.onPairChanged((FriendRequestListFragment) this.target, (Pair) value);
                return;
            case 20:
                MainViewModel.onIntegerChanged((MainViewModel) this.target, (Integer) value);
                return;
            case 21:
                MineFragment.onUserDressUpInfoChanged((MineFragment) this.target, (UserDressUpInfo) value);
                return;
            case 22:
                MyGameFragment.onListResultChanged((MyGameFragment) this.target, (ListResult) value);
                return;
            case 23:
                GameCategorySearchListFragment.onListChanged((GameCategorySearchListFragment) this.target, (List) value);
                return;
            case 24:
                MyScreenRecordListFragment.onStringChanged((MyScreenRecordListFragment) this.target, (String) value);
                return;
            case 25:
                SearchHistoryFragment.onSearchTagDataChanged((SearchHistoryFragment) this.target, (SearchTagData) value);
                return;
            default:
                // Handles kind 26 and every other unlisted value, including negatives.
                LocalGamePageFragment.onPairChanged((LocalGamePageFragment) this.target, (Pair) value);
                return;
        }
    }
}
