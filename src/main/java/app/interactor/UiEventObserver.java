package app.interactor;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.controller.ControllerHubConfig;
import com.meta.box.data.model.controller.ControllerHubResult;
import com.meta.box.data.model.controller.UserPrivilegeParams;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.accountsetting.AccountSwitchFragment;
import com.meta.box.ui.archived.main.ArchivedMainFragment;
import com.meta.box.ui.community.article.ArticleEditDialogFragment;
import com.meta.box.ui.community.game.AddGameFragment;
import com.meta.box.ui.community.homepage.CircleHomepageFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.editor.notice.EditorNoticeFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;
import com.meta.box.ui.editor.tab.FullScreenEditorActivity;
import com.meta.box.ui.editorschoice.choice.ChoiceHomeFragment;
import com.meta.box.ui.floatingball.RecommendFloatingBallViewLifecycle;
import com.meta.box.ui.floatingball.RecommendRelatedPageLoader;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.friendlist.FriendListViewModel;
import com.meta.box.ui.main.MainViewModel;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.mygame.MyGameFragment;
import com.meta.box.ui.web.jsinterfaces.JsBridgeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics2.EventNames;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import model.AddGameStatus;
import app.analytics.Pandora;
import app.event.EventDescriptor;
import tracking.IEventBuilder;

/**
 * Uses the same selector and target dispatch as ObserverDispatcher, but the selector values map to
 * different handlers. A selector number means something else in each class.
 */
public final class UiEventObserver implements Observer {

    public final int selector;
    public final Object target;

    public UiEventObserver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The value is cast to the type the chosen case expects. A LiveData of a different type throws
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (selector) {
            case 0:
                ((UserPrivilegeInteractor) target).onMembersEntranceResult((DataResult) value);
                break;
            case 1: {
                AccountSwitchFragment.a((AccountSwitchFragment) target, (MetaUserInfo) value);
                break;
            }
            case 2: {
                ArchivedMainFragment.a((ArchivedMainFragment) target, (MetaAppInfoEntity) value);
                break;
            }
            case 3: {
                ArticleEditDialogFragment.b((ArticleEditDialogFragment) target, (Pair) value);
                break;
            }
            case 4: {
                AddGameFragment.b((AddGameFragment) target, (AddGameStatus) value);
                break;
            }
            case 5: {
                CircleHomepageFragment.i((CircleHomepageFragment) target, (Integer) value);
                break;
            }
            case 6: {
                GameDetailFragment.f((GameDetailFragment) target, (ArrayList) value);
                break;
            }
            case 7: {
                EditorNoticeFragment.a((EditorNoticeFragment) target, (Pair) value);
                break;
            }
            case 8: {
                EditorMainFragment.f((EditorMainFragment) target, (Integer) value);
                break;
            }
            case 9: {
                FullScreenEditorActivity.e((FullScreenEditorActivity) target, (Boolean) value);
                break;
            }
            case 10: {
                ChoiceHomeFragment.e((ChoiceHomeFragment) target, (Pair) value);
                break;
            }
            case 11: {
                final RecommendFloatingBallViewLifecycle lifecycle = (RecommendFloatingBallViewLifecycle) target;
                ArrayList list = (ArrayList) value;
                Intrinsics.checkNotNullParameter(lifecycle, "this$0");
                // Each emission launches a new RecommendRelatedPageLoader in the view model's
                // scope, which is cancelled when that view model is cleared.
                kotlinx.coroutines.BuildersKt.f(
                        ViewModelKt.getViewModelScope(lifecycle.getViewModel()), null, 0,
                        new RecommendRelatedPageLoader(lifecycle, null), 3, null
                );
                break;
            }
            case 12: {
                HomeFragment.j((HomeFragment) target, (List) value);
                break;
            }
            case 13: {
                FriendListViewModel.b((FriendListViewModel) target, (MetaUserInfo) value);
                break;
            }
            case 14: {
                MainViewModel.f((MainViewModel) target, (Integer) value);
                break;
            }
            case 15: {
                MineFragment.d((MineFragment) target, (Boolean) value);
                break;
            }
            case 16: {
                MyGameFragment.c((MyGameFragment) target, (ArrayList) value);
                break;
            }
            // Any selector outside 0 to 16 lands here and casts target to JsBridgeHelper.
            default: {
                JsBridgeHelper.b((JsBridgeHelper) target, (MetaUserInfo) value);
            }
        }
    }
}
