package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.game.SuperGameInfo;
import com.meta.box.data.model.ttai.TTaiConfig;
import com.meta.box.function.metaverse.bean.GameTSLoadComplete;
import com.meta.box.ui.archived.ArchivedMyBuildFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.detail.inout.GameDetailInOutFragment;
import com.meta.box.ui.detail.origin.GameDetailFragment;
import com.meta.box.ui.developer.DeveloperFragment;
import com.meta.box.ui.editor.tab.EditorMainTransitionFragment;
import com.meta.box.ui.editorschoice.top.RankFragment;
import com.meta.box.ui.gameassistant.recommend.RecommendGameFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.FriendTabFragment;
import com.meta.box.ui.im.friendlist.FriendListFragment;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.ui.mgs.expand.MgsExpandFriendTabView;
import com.meta.box.ui.mine.MineFragment;
import com.meta.box.ui.mine.MineViewModel;
import com.meta.box.ui.mygame.MyGamePageFragment;
import com.meta.box.ui.parental.GameCategoryRecentListFragment;
import com.meta.box.ui.parental.GameCategorySearchResultListFragment;
import com.meta.box.ui.parental.ParentalModelSettingFragment;
import com.meta.box.ui.pswd.AccountPasswordChangeFragment;

import app.data2.ListResult;

import java.util.Iterator;
import java.util.List;

public final class SwitchObserver implements Observer {
    public final int $r8$classId;
    public final Object f$0;

    public SwitchObserver(Object obj, int i4) {
        this.$r8$classId = i4;
        this.f$0 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id given at construction picks the handler. f$0 must have the type that case casts
        // to, or a ClassCastException follows. Any id above 20 falls to the default case.
        switch (this.$r8$classId) {
            case 0: {
                AutoRefundInteractor autoRefundInteractor = (AutoRefundInteractor) this.f$0;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoRefundInteractor, "this$0");
                // A null or empty list changes nothing and logs nothing.
                if (list != null && !list.isEmpty()) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "list");
                    TTaiConfig config = null;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // 301 is the config id of the auto refund switch
                        if (((TTaiConfig) item).getId() == 301) {
                            config = (TTaiConfig) item;
                            break;
                        }
                    }
                    // If no entry has id 301, enabled keeps whatever value it had before.
                    if (config != null) {
                        Object parsed;
                        // A value that cannot be parsed, including a null value, is caught here
                        // rather than escaping onChanged.
                        try {
                            parsed = Float.parseFloat(config.getValue());
                        } catch (Throwable e) {
                            parsed = kotlin.ResultKt.createFailure(e);
                        }
                        Float fallback = 0.0F;
                        // The switch is on only for values above zero. For example, "0.5" turns it
                        // on, while "0" or "-2" turns it off.
                        autoRefundInteractor.enabled = ((Number) (parsed instanceof kotlin.Result.Failure ? fallback : parsed)).floatValue() > 0.0F;
                    }
                    timber.log.Timber.Forest.d("AutoRefund-Interactor ttConfig:" + config, new Object[0]);
                }
                break;
            }
            case 1: {
                MwResourcePreDownloadInteractor mwResourcePreDownloadInteractor = (MwResourcePreDownloadInteractor) this.f$0;
                GameTSLoadComplete gameTSLoadComplete = (GameTSLoadComplete) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mwResourcePreDownloadInteractor, "this$0");
                timber.log.Timber.Tree logger = timber.log.Timber.Forest;
                logger.a("MWResourcePreDownload 外部请求停止下载", new Object[0]);
                // Here running being true means a stop was requested. compareAndSet makes only the
                // first request stop the queue. Later requests do nothing until UiObserver resets
                // the flag for a different user.
                if (mwResourcePreDownloadInteractor.running.compareAndSet(false, true)) {
                    mwResourcePreDownloadInteractor.downloadQueue.stopAll();
                    kotlinx.coroutines.CoroutineScope scope = mwResourcePreDownloadInteractor.scope;
                    if (scope != null) {
                        kotlinx.coroutines.Job job = scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
                        // The scope is cancelled and cleared when it has no job or its job is
                        // still active. A scope with an inactive job is left as it is.
                        if (job == null || job.isActive()) {
                            o9.b_2.j(scope, null, 1);
                            // Clearing the scope makes the next download start build a new one. A
                            // cancelled scope cannot launch work again.
                            mwResourcePreDownloadInteractor.scope = null;
                            logger.a("MWResourcePreDownload 中止当前协程域");
                        }
                    }
                }
                break;
            }
            case 2:
                ArchivedMyBuildFragment.onAppInfoLoaded((ArchivedMyBuildFragment) this.f$0, (MetaAppInfoEntity) obj);
                break;
            case 3:
                ArticleDetailFragment.onDeleteFinished((ArticleDetailFragment) this.f$0, (Boolean) obj);
                break;
            case 4:
                GameDetailInOutFragment.onWelfareCountChanged((GameDetailInOutFragment) this.f$0, (kotlin.Pair) obj);
                break;
            case 5:
                GameDetailFragment.onServerTimeChanged((GameDetailFragment) this.f$0, (Long) obj);
                break;
            case 6:
                DeveloperFragment.onDeveloperToggleChanged((DeveloperFragment) this.f$0, (Boolean) obj);
                break;
            case 7:
                EditorMainTransitionFragment.onLoadingFinished((EditorMainTransitionFragment) this.f$0, (Boolean) obj);
                break;
            case 8:
                RankFragment.onInitialPositionSelected((RankFragment) this.f$0, (Integer) obj);
                break;
            case 9:
                RecommendGameFragment.access$handleGameList((RecommendGameFragment) this.f$0, (kotlin.Pair) obj);
                break;
            case 10:
                HomeFragment.onSuperGamePreDownloadBridge((HomeFragment) this.f$0, (SuperGameInfo) obj);
                break;
            case 11:
                FriendTabFragment.bridgeSelectTabPosition((FriendTabFragment) this.f$0, (Integer) obj);
                break;
            case 12:
                FriendListFragment.onFriendListChanged((FriendListFragment) this.f$0, (List) obj);
                break;
            case 13:
                MainFragment.onEditorBuildRequested((MainFragment) this.f$0, (kotlin.Pair) obj);
                break;
            case 14:
                MgsExpandFriendTabView.onFriendListLoaded((MgsExpandFriendTabView) this.f$0, (List) obj);
                break;
            case 15:
                MineFragment.setActionList((MineFragment) this.f$0, (List) obj);
                break;
            case 16:
                MineViewModel.onLockMemberEntranceChanged((MineViewModel) this.f$0, (Boolean) obj);
                break;
            case 17:
                MyGamePageFragment.handleLoadResult((MyGamePageFragment) this.f$0, (ListResult) obj);
                break;
            case 18:
                GameCategoryRecentListFragment.forwardUnlockNotify((GameCategoryRecentListFragment) this.f$0, (Boolean) obj);
                break;
            case 19:
                GameCategorySearchResultListFragment.forwardUnlockNotify((GameCategorySearchResultListFragment) this.f$0, (Boolean) obj);
                break;
            case 20:
                ParentalModelSettingFragment.onChargeItemsChanged((ParentalModelSettingFragment) this.f$0, (List) obj);
                break;
            default:
                AccountPasswordChangeFragment.onPswdChangeResult((AccountPasswordChangeFragment) this.f$0, (kotlin.Pair) obj);
        }
    }
}
