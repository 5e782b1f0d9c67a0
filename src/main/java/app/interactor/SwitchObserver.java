/*
 * A single LiveData observer type whose behaviour is chosen by the kind given at construction,
 * with target as the object the chosen handler acts on. Kind 0 reads a config list and updates
 * SessionManager's isShowFromAmountConfig flag. Kind 1 stops MwResourcePreDownloadInteractor's
 * downloads and cancels its coroutine scope. Kinds 2 and 11 forward the value to a fragment
 * method.
 */
package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.ttai.TTaiConfig;
import com.meta.box.function.metaverse.bean.GameTSLoadComplete;
import com.meta.box.ui.archived.ArchivedMyBuildFragment;
import com.meta.box.ui.im.FriendTabFragment;

import java.util.Iterator;
import java.util.List;

public final class SwitchObserver implements Observer {
    public final int kind;
    public final Object target;

    public SwitchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id given at construction picks the handler. target must have the type that case casts
        // to, or a ClassCastException follows. Any other id is ignored.
        switch (this.kind) {
            case 0: {
                SessionManager autoRefundInteractor = (SessionManager) this.target;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoRefundInteractor, "this$0");
                // A null or empty list leaves the flag unchanged and logs nothing.
                if (list != null && !list.isEmpty()) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "list");
                    TTaiConfig config = null;
                    Iterator iterator = list.iterator();
                    // Takes the first entry with the matching id; any later duplicates are
                    // skipped.
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // 301 is the config id of the auto refund switch
                        if (((TTaiConfig) item).getId() == 301) {
                            config = (TTaiConfig) item;
                            break;
                        }
                    }
                    // If no entry has id 301, isShowFromAmountConfig keeps whatever value it had before.
                    if (config != null) {
                        Object parsed;
                        // A value that does not parse as a float, including a null value, is
                        // caught and treated as 0.
                        try {
                            parsed = Float.parseFloat(config.getValue());
                        } catch (Throwable e) {
                            parsed = kotlin.ResultKt.createFailure(e);
                        }
                        Float fallback = 0.0F;
                        // The flag is true only for a value above zero, e.g. 2.5 gives true, while
                        // 0, -1 or text that does not parse gives false.
                        autoRefundInteractor.isShowFromAmountConfig = ((Number) (parsed instanceof kotlin.Result.Failure ? fallback : parsed)).floatValue() > 0.0F;
                    }
                    timber.log.Timber.Forest.d("AutoRefund-Interactor ttConfig:" + config, new Object[0]);
                }
                break;
            }
            case 1: {
                MwResourcePreDownloadInteractor mwResourcePreDownloadInteractor = (MwResourcePreDownloadInteractor) this.target;
                GameTSLoadComplete gameTSLoadComplete = (GameTSLoadComplete) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mwResourcePreDownloadInteractor, "this$0");
                timber.log.Timber.Tree logger = timber.log.Timber.Forest;
                logger.d("MWResourcePreDownload 外部请求停止下载", new Object[0]);
                // compareAndSet lets only the first stop request do the work; while running is
                // already true, further requests only log.
                if (mwResourcePreDownloadInteractor.running.compareAndSet(false, true)) {
                    mwResourcePreDownloadInteractor.downloadQueue.stopAll();
                    kotlinx.coroutines.CoroutineScope scope = mwResourcePreDownloadInteractor.scope;
                    if (scope != null) {
                        kotlinx.coroutines.Job job = scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
                        // The scope is cancelled and cleared when its Job is still active, so
                        // UiObserver's kind 1 creates a new scope on its next start.
                        if (job == null || job.isActive()) {
                            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
                            mwResourcePreDownloadInteractor.scope = null;
                            logger.d("MWResourcePreDownload 中止当前协程域");
                        }
                    }
                }
                break;
            }
            case 2:
                // The emitted value must be a MetaAppInfoEntity; it is handed to the fragment
                // unchanged.
                ArchivedMyBuildFragment.onAppInfoLoaded((ArchivedMyBuildFragment) this.target, (MetaAppInfoEntity) obj);
                break;
            case 11:
                // The emitted value must be an Integer, which is passed to the fragment as the tab
                // position.
                FriendTabFragment.bridgeSelectTabPosition((FriendTabFragment) this.target, (Integer) obj);
                break;
        }
    }
}
