package app.interactor;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.community.CircleHomepageInfo;
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo;
import com.meta.box.data.model.realname.RealNameConfig;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.ui.accountsetting.AccountSwitchFragment;
import com.meta.box.ui.archived.main.ArchivedMainFragment;
import com.meta.box.ui.community.homepage.CircleHomepageFragment;
import com.meta.box.ui.community.main.GameCircleMainFragment;
import com.meta.box.ui.detail.inout.GameDetailInOutFragment;
import com.meta.box.ui.detail.relevant.RelevantInfoFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;
import com.meta.box.ui.editor.tab.EditorMainViewModel;
import com.meta.box.ui.editorschoice.choice.ChoiceHomeFragment;
import com.meta.box.ui.floatingball.PlayedGamesSubmitter;
import com.meta.box.ui.floatingball.RecommendFloatingBallViewLifecycle;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.FriendTabFragment;
import com.meta.box.ui.im.friendlist.FriendListViewModel;
import com.meta.box.ui.main.MainViewModel;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.mygame.MyGamePageFragment;
import com.meta.box.ui.parental.ParentalViewModel;
import com.meta.box.ui.realname.RealNameFragment;

import java.util.ArrayList;
import java.util.List;

// one observer class shared by several LiveData observers, selected by observerType
public final class LiveDataObserver implements Observer {
    /**
     * Selects the branch in onChanged. Each value must be registered with a target and a LiveData
     * value of the types that branch casts to, or a ClassCastException follows.
     */
    public final int observerType;
    public final Object target;

    public LiveDataObserver(Object target, int observerType) {
        this.observerType = observerType;
        this.target = target;
    }

    /**
     * A null value passes every cast unchanged and reaches the handler as null.
     */
    @Override
    public final void onChanged(Object oObj) {
        // Any type outside 0 to 17, including negatives, falls to the default branch and is
        // treated as a real-name config change.
        switch (this.observerType) {
            // On a user info change, the privilege refresh job is launched only when the toggle is
            // on, but the status is refreshed every time.
            case 0: {
                AdFreeInteractor adFreeInteractor = (AdFreeInteractor) this.target;
                timber.log.Timber.Forest.d("ad_free_用户信息改变", new Object[0]);
                if (PandoraToggle.INSTANCE.isAdRemoveStatus()) {
                    kotlinx.coroutines.BuildersKt.f(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new RefreshUserPrivilegeJob(adFreeInteractor, null), 3, null);
                }
                adFreeInteractor.refreshStatus();
                return;
            }
            case 1:
                AccountSwitchFragment.onAccountsChanged((AccountSwitchFragment) this.target, (List) oObj);
                return;
            case 2:
                ArchivedMainFragment.onTextChanged((ArchivedMainFragment) this.target, (String) oObj);
                return;
            case 3:
                CircleHomepageFragment.onHomepageInfoChanged((CircleHomepageFragment) this.target, (CircleHomepageInfo) oObj);
                return;
            case 4:
                GameCircleMainFragment.onListChanged((GameCircleMainFragment) this.target, (ArrayList) oObj);
                return;
            case 5:
                GameDetailInOutFragment.onPairChanged((GameDetailInOutFragment) this.target, (kotlin.Pair) oObj);
                return;
            case 6:
                RelevantInfoFragment.onTextChanged((RelevantInfoFragment) this.target, (String) oObj);
                return;
            case 7:
                EditorMainFragment.onTextChanged((EditorMainFragment) this.target, (String) oObj);
                return;
            case 8:
                EditorMainViewModel.onUserInfoChanged((EditorMainViewModel) this.target, (MetaUserInfo) oObj);
                return;
            case 9:
                ChoiceHomeFragment.onListChanged((ChoiceHomeFragment) this.target, (List) oObj);
                return;
            case 10: {
                // The submission is tied to the view model's scope, which is cancelled when that
                // view model is cleared.
                RecommendFloatingBallViewLifecycle lifecycle = (RecommendFloatingBallViewLifecycle) this.target;
                ArrayList list = (ArrayList) oObj;
                kotlinx.coroutines.BuildersKt.f(ViewModelKt.getViewModelScope(lifecycle.getViewModel()), null, 0,
                        new PlayedGamesSubmitter(lifecycle, list, null), 3, null);
                return;
            }
            case 11:
                HomeFragment.onFlagChanged((HomeFragment) this.target, (Boolean) oObj);
                return;
            case 12:
                FriendTabFragment.onFlagChanged((FriendTabFragment) this.target, (Boolean) oObj);
                return;
            case 13:
                FriendListViewModel.onListChanged((FriendListViewModel) this.target, (List) oObj);
                return;
            case 14:
                MainViewModel.onCountChanged((MainViewModel) this.target, (Integer) oObj);
                return;
            case 15:
                MineFragment.onPrivilegeInfoChanged((MineFragment) this.target, (UserAllPrivilegeInfo) oObj);
                return;
            case 16:
                MyGamePageFragment.onValueChanged((MyGamePageFragment) this.target, (Long) oObj);
                return;
            case 17:
                ParentalViewModel.onUserInfoChanged((ParentalViewModel) this.target, (MetaUserInfo) oObj);
                return;
            default:
                RealNameFragment.onRealNameConfigChanged((RealNameFragment) this.target, (RealNameConfig) oObj);
                return;
        }
    }
}
