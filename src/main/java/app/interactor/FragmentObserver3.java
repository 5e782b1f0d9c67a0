package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.event.FriendListUpdateEvent;
import com.meta.box.ui.accountsetting.AccountSettingFragment;
import com.meta.box.ui.accountsetting.AccountUpgradeFragment;
import com.meta.box.ui.archived.ArchivedHomeTabFragment;
import com.meta.box.ui.archived.mylike.ArchivedILikeFragment;
import com.meta.box.ui.archived.published.ArchivedPublishedFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.community.homepage.CircleHomepageFragment;
import com.meta.box.ui.community.profile.EditProfileFragment;
import com.meta.box.ui.detail.card.CardGameDetailFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchDialog;
import com.meta.box.ui.detail.sharev2.GameDetailShareFriendsListDialog;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editor.EditorBuildTabFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;
import com.meta.box.ui.editorschoice.EditorsChoiceTabFragment;
import com.meta.box.ui.feedback.FeedbackFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.ConversationListFragment;
import com.meta.box.ui.im.friendrequest.FriendRequestListFragment;
import com.meta.box.ui.logoff.LogoffPhoneCodeFragment;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.ui.mygame.MyGameFragment;
import com.meta.box.ui.parental.GameCategoryListFragment;
import com.meta.box.ui.parental.GameCategorySearchRelateListFragment;
import com.meta.box.ui.parental.ParentalModelFragment;

import java.util.ArrayList;
import java.util.List;

import app.data2.BindResult;
import app.data2.ListEvent;
import home.GameDownloadViewModelDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import xiaofei.library.hermes.eventbus.HermesEventBus;

/**
 * Observer that forwards each value to the callback selected by kind.
 */
public final class FragmentObserver3 implements Observer {
    /**
     * kind picks the handler, and owner must have the type that case casts it to, otherwise
     * onChanged throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public FragmentObserver3(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * value is cast to the type each handler takes; a value of another type throws
     * ClassCastException, while null passes the cast and reaches the handler.
     */
    @Override
    public final void onChanged(Object value) {
        // A kind outside 0 to 27 falls to default and is handled as the ParentalModelFragment case
        // rather than rejected.
        switch (kind) {
            case 0: {
                FriendInteractor interactor = (FriendInteractor) owner;
                List list = (List) value;
                // A null list fails at the next check, before anything is posted.
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                HermesEventBus bus = HermesEventBus.getDefault();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The list goes to the Hermes default bus first, and then the same reference goes
                // to FriendListUpdateSuspend.
                bus.post(new FriendListUpdateEvent(list));
                kotlinx.coroutines.BuildersKt.f(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new FriendListUpdateSuspend(interactor, list, null), 3, null);
                break;
            }
            case 1:
                AccountSettingFragment.initViewModelData$lambda$28((AccountSettingFragment) owner, (BindResult) value);
                break;
            case 2:
                AccountUpgradeFragment.initAccountUpgradeDialogResultListener$lambda$10((AccountUpgradeFragment) owner, (Pair) value);
                break;
            case 3:
                ArchivedHomeTabFragment.observeDataChange$lambda$15((ArchivedHomeTabFragment) owner, (Long) value);
                break;
            case 4:
                ArchivedILikeFragment.initData$lambda$41((ArchivedILikeFragment) owner, (String) value);
                break;
            case 5:
                ArchivedPublishedFragment.initData$lambda$29((ArchivedPublishedFragment) owner, (Pair) value);
                break;
            case 6:
                ArticleDetailFragment.initView$lambda$8((ArticleDetailFragment) owner, (Pair) value);
                break;
            case 7:
                CircleHomepageFragment.initChatBox$lambda$26((CircleHomepageFragment) owner, (Boolean) value);
                break;
            case 8:
                EditProfileFragment.observeViewModel$lambda$22((EditProfileFragment) owner, (Pair) value);
                break;
            case 9:
                CardGameDetailFragment.initObserve$lambda$25((CardGameDetailFragment) owner, (Boolean) value);
                break;
            case 10:
                GameDetailFragment.onViewCreated$lambda$18((GameDetailFragment) owner, (DataResult) value);
                break;
            case 11:
                GameDetailShareCircleSearchDialog.initObserve$lambda$27((GameDetailShareCircleSearchDialog) owner, (List) value);
                break;
            case 12:
                GameDetailShareFriendsListDialog.initObserve$lambda$16((GameDetailShareFriendsListDialog) owner, (List) value);
                break;
            case 13:
                MetaVerseFragment.initObserve$lambda$38((MetaVerseFragment) owner, (Float) value);
                break;
            case 14:
                EditorBuildTabFragment.initData$lambda$21((EditorBuildTabFragment) owner, (Pair) value);
                break;
            case 15:
                EditorMainFragment.initViewModel$lambda$24((EditorMainFragment) owner, (String) value);
                break;
            case 16:
                EditorsChoiceTabFragment.initViewModel$lambda$14((EditorsChoiceTabFragment) owner, (Boolean) value);
                break;
            case 17:
                FeedbackFragment.initView$lambda$17((FeedbackFragment) owner, (List) value);
                break;
            case 18:
                ConversationFragment.initObserve$lambda$26((ConversationFragment) owner, (Pair) value);
                break;
            case 19: {
                // This case ignores the value: every change only runs refreshData and then
                // notifyChanged, so the refresh always comes before the notification.
                GameDownloadViewModelDelegate delegate = (GameDownloadViewModelDelegate) owner;
                Intrinsics.checkNotNullParameter(delegate, "this$0");
                delegate.refreshData();
                delegate.notifyChanged();
                break;
            }
            case 20:
                HomeFragment.observeData$lambda$20((HomeFragment) owner, (Pair) value);
                break;
            case 21:
                ConversationListFragment.initView$lambda$21((ConversationListFragment) owner, (Boolean) value);
                break;
            case 22:
                FriendRequestListFragment.initObserve$lambda$17((FriendRequestListFragment) owner, (ListEvent) value);
                break;
            case 23:
                LogoffPhoneCodeFragment.initViewModelData$lambda$11((LogoffPhoneCodeFragment) owner, (Boolean) value);
                break;
            case 24:
                // Cast to ArrayList, not List: any other List implementation throws
                // ClassCastException here.
                MainFragment.observeMainTabValue$lambda$1((MainFragment) owner, (ArrayList) value);
                break;
            case 25:
                MyGameFragment.observeGameList$lambda$12((MyGameFragment) owner, (List) value);
                break;
            case 26:
                GameCategoryListFragment.observeData$lambda$25((GameCategoryListFragment) owner, (List) value);
                break;
            case 27:
                GameCategorySearchRelateListFragment.observeData$lambda$14((GameCategorySearchRelateListFragment) owner, (List) value);
                break;
            // Catches kind 28 and every unassigned kind.
            default:
                ParentalModelFragment.initUi$lambda$14((ParentalModelFragment) owner, (MetaUserInfo) value);
                break;
        }
    }
}
