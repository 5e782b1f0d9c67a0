package app.interactor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.meta.box.data.base.DataResult;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchResultFragment;
import com.meta.box.ui.editor.tab.EditorMainTransitionFragment;
import com.meta.box.ui.main.EditorGamePreloadViewModel;
import com.meta.box.ui.search.SearchResultFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class FragmentObserver implements Observer {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public FragmentObserver(Object obj, Object obj2, int i4) {
        this.$r8$classId = i4;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id given at construction picks the handler. f$0 and f$1 must have the types that
        // case casts to. Any id above 3 uses the default case.
        switch (this.$r8$classId) {
            case 0: {
                AccountInteractor accountInteractor = (AccountInteractor) this.f$0;
                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) this.f$1;
                String smid = (String) obj;
                // A null smid, or one rejected by the check, only posts null to
                // pendingUserInfoLive. It leaves loginObserver registered so a later smid is still
                // seen.
                if (smid != null && !kotlin.text.StringsKt.isBlank(smid)) {
                    kotlinx.coroutines.BuildersKt.f(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new AccountLoginParamsJob(callback, null), 3, null);
                    // After a usable smid starts the login job, the observer removes itself from
                    // smidLiveData. This makes the job start once per registration.
                    Observer<String> loginObserver = accountInteractor.loginObserver;
                    if (loginObserver != null) {
                        accountInteractor.deviceInteractor.smidLiveData.removeObserver(loginObserver);
                    }
                    accountInteractor.loginObserver = null;
                } else {
                    accountInteractor.pendingUserInfoLive.postValue(null);
                }
                // The smid is logged on both paths, including when it is null.
                Object[] arr = {smid};
                timber.log.Timber.Forest.d("post_guest_login smid : %s", arr);
                break;
            }
            case 1:
                GameDetailShareCircleSearchResultFragment.onSearchResultChanged((GameDetailShareCircleSearchResultFragment) this.f$0,
                        (LifecycleOwner) this.f$1, (kotlin.Pair) obj);
                break;
            case 2:
                EditorMainTransitionFragment.onSwitchResult((AtomicInteger) this.f$0, (EditorMainTransitionFragment) this.f$1, (DataResult) obj);
                break;
            case 3:
                EditorGamePreloadViewModel.onGameConfigChanged((EditorGamePreloadViewModel) this.f$0, (FragmentActivity) this.f$1, (DataResult) obj);
                break;
            default:
                SearchResultFragment.onSearchDataChanged((SearchResultFragment) this.f$0, (LifecycleOwner) this.f$1, (kotlin.Pair) obj);
        }
    }
}
