package app.interactor;

import androidx.lifecycle.Observer;

import app.data2.ListResult;
import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.parental.ParentalModelUserProfile;
import com.meta.box.data.model.privilege.UserDressUpInfo;
import com.meta.box.ui.archived.ArchivedBaseFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.community.post.PublishPostFragment;
import com.meta.box.ui.detail.inout.GameDetailInOutFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareBitmapDialog;
import com.meta.box.ui.developer.DeveloperFragment;
import com.meta.box.ui.editor.local.EditorLocalFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;
import com.meta.box.ui.editor.tab.EditorMainTransitionFragment;
import com.meta.box.ui.editorschoice.top.RankFragment;
import com.meta.box.ui.floatingball.FloatingBallViewLifecycle;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.FriendTabFragment;
import com.meta.box.ui.im.friendlist.FriendListFragment;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.mine.MineViewModel;
import com.meta.box.ui.mygame.MyGamePageFragment;
import com.meta.box.ui.parental.ParentalModelSettingFragment;
import com.meta.box.ui.pswd.AccountPasswordFindFragment;
import com.meta.box.ui.realname.RealNameFragment;
import com.meta.box.ui.view.richeditor.model.DraftEditData;
import com.meta.box.ui.virtualspace.mygame.update.VirtualUpdateFragment;

import java.util.List;

public final class UiObserver implements Observer {
    public final int $r8$classId;
    public final Object f$0;

    public UiObserver(Object obj, int i4) {
        this.$r8$classId = i4;
        this.f$0 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id given at construction picks the handler. f$0 must have the type that case casts
        // to. Any id above 24 uses the default case.
        switch (this.$r8$classId) {
            case 0: {
                AutoRefundInteractor autoRefundInteractor = (AutoRefundInteractor) this.f$0;
                MetaUserInfo info = (MetaUserInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoRefundInteractor, "this$0");
                // Every user-info change starts a new AutoRefundJob. The info value itself is not
                // used.
                kotlinx.coroutines.BuildersKt.f(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new AutoRefundJob(autoRefundInteractor, null), 3, null);
                break;
            }
            case 1: {
                MwResourcePreDownloadInteractor interactor = (MwResourcePreDownloadInteractor) this.f$0;
                MetaUserInfo info = (MetaUserInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor, "this$0");
                // a stop request only holds for the user it was made for
                if (interactor.running.get() && !kotlin.jvm.internal.Intrinsics.areEqual(interactor.lastUuid, info.getUuid())) {
                    // Resetting the flag lets the check below start a download for the new user in
                    // this same call.
                    interactor.running.set(false);
                    String message = "MWResourcePreDownload MW \u5df2\u8bf7\u6c42\u505c\u6b62\u4e0b\u8f7d\u4f46\u662f\u7528\u6237\u5df2\u53d1\u751f\u53d8\u5316,\u91cd\u7f6eMWStop\u6807\u5fd7\u4f4d\u72b6\u6001\u4e3aFalse isMwStopRequested:"
                            + interactor.running.get() + " lastUUID:" + interactor.lastUuid + " uuid:" + info.getUuid();
                    timber.log.Timber.Forest.d(message, new Object[0]);
                }
                // A download starts only when no stop is in force and the uuid differs from the
                // last one. Seeing the same uuid twice starts nothing.
                if (!interactor.running.get() && !kotlin.jvm.internal.Intrinsics.areEqual(interactor.lastUuid, info.getUuid())) {
                    // The uuid is recorded before launching, so a repeat of the same user info is
                    // skipped even while the first job runs.
                    interactor.lastUuid = info.getUuid();
                    // The scope is null at first and after the stop path cancels it. In either
                    // case a new one is built before launching.
                    if (interactor.scope == null) {
                        timber.log.Timber.Forest.d("MWResourcePreDownload \u521b\u5efa\u65b0\u7684\u534f\u7a0b\u57df", new Object[0]);
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        interactor.scope = o9.b_2.c(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher.plus(o9.b_2.e(null, 1)));
                    }
                    kotlinx.coroutines.CoroutineScope scope = interactor.scope;
                    if (scope != null) {
                        kotlinx.coroutines.BuildersKt.f(scope, null, 0, new MwResourcePreDownloadJob(interactor, null), 3, null);
                    }
                } else {
                    String message = "MWResourcePreDownload MW \u5df2\u8bf7\u6c42\u505c\u6b62\u4e0b\u8f7d\u6216\u6b64\u7528\u6237ID\u5df2\u4e0b\u8f7d\u8d44\u6e90 isMwStopRequested:"
                            + interactor.running.get() + " lastUUID:" + interactor.lastUuid + " uuid:" + info.getUuid();
                    timber.log.Timber.Forest.d(message, new Object[0]);
                }
                break;
            }
            case 2:
                ArchivedBaseFragment.handleOpenGameEvent((ArchivedBaseFragment) this.f$0, (kotlin.Pair) obj);
                break;
            case 3:
                ArticleDetailFragment.onOperateFailed((ArticleDetailFragment) this.f$0, (kotlin.Pair) obj);
                break;
            case 4:
                PublishPostFragment.handleDraftLoaded((PublishPostFragment) this.f$0, (DraftEditData) obj);
                break;
            case 5:
                GameDetailInOutFragment.onWelfareListChanged((GameDetailInOutFragment) this.f$0, (kotlin.Triple) obj);
                break;
            case 6:
                GameDetailFragment.submitSortedList((GameDetailFragment) this.f$0, (List) obj);
                break;
            case 7:
                GameDetailShareBitmapDialog.observeSharePlatforms((GameDetailShareBitmapDialog) this.f$0, (List) obj);
                break;
            case 8:
                DeveloperFragment.onDeveloperListChanged((DeveloperFragment) this.f$0, (List) obj);
                break;
            case 9:
                EditorLocalFragment.forwardGamesLoaded((EditorLocalFragment) this.f$0, (kotlin.Pair) obj);
                break;
            case 10:
                EditorMainFragment.onRoleViewLoadingChanged((EditorMainFragment) this.f$0, (Boolean) obj);
                break;
            case 11:
                EditorMainTransitionFragment.loadPlazaImage((EditorMainTransitionFragment) this.f$0, (String) obj);
                break;
            case 12:
                RankFragment.scrollToSelectedPage((RankFragment) this.f$0, (Integer) obj);
                break;
            case 13:
                FloatingBallViewLifecycle.runOnGameRecordEnable((FloatingBallViewLifecycle) this.f$0, (Boolean) obj);
                break;
            case 14:
                HomeFragment.onParentalProfileBridge((HomeFragment) this.f$0, (ParentalModelUserProfile) obj);
                break;
            case 15:
                FriendTabFragment.bridgeChatUnreadCount((FriendTabFragment) this.f$0, (Integer) obj);
                break;
            case 16:
                FriendListFragment.onBindTipShowChanged((FriendListFragment) this.f$0, (Boolean) obj);
                break;
            case 17:
                MainFragment.onUserDressUpInfoChanged((MainFragment) this.f$0, (UserDressUpInfo) obj);
                break;
            case 18: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.f$0;
                MgsRoomInfo roomInfo = (MgsRoomInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The stored callback receives the room info unchanged.
                callback.invoke(roomInfo);
                break;
            }
            case 19:
                MineFragment.onUserInfoChanged((MineFragment) this.f$0, (MetaUserInfo) obj);
                break;
            case 20:
                MineViewModel.onUserBalanceChanged((MineViewModel) this.f$0, (String) obj);
                break;
            case 21:
                MyGamePageFragment.handleLoadResult((MyGamePageFragment) this.f$0, (ListResult) obj);
                break;
            case 22:
                ParentalModelSettingFragment.onTimeItemsChanged((ParentalModelSettingFragment) this.f$0, (List) obj);
                break;
            case 23:
                AccountPasswordFindFragment.onFetchCodeResult((AccountPasswordFindFragment) this.f$0, (Boolean) obj);
                break;
            case 24:
                RealNameFragment.onResultMessage((RealNameFragment) this.f$0, (String) obj);
                break;
            default:
                VirtualUpdateFragment.onLoadResult((VirtualUpdateFragment) this.f$0, (kotlin.Pair) obj);
        }
    }
}
