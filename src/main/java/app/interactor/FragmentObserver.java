package app.interactor;

import androidx.lifecycle.Observer;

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
        // case casts to.
        switch (this.$r8$classId) {
            case 0: {
                AccountInteractor accountInteractor = (AccountInteractor) this.f$0;
                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) this.f$1;
                String smid = (String) obj;
                // A null smid, or one rejected by the check, only posts null to
                // pendingUserInfoLive. It leaves loginObserver registered so a later smid is still
                // seen.
                if (smid != null && !kotlin.text.StringsKt.isBlank(smid)) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AccountLoginParamsJob(callback).run(continuation));
                    // After a usable smid starts the login job, the observer removes itself from
                    // smIdLive. This makes the job start once per registration.
                    Observer<String> loginObserver = accountInteractor.getLoginObserver();
                    if (loginObserver != null) {
                        accountInteractor.deviceInteractor.getSmIdLive().removeObserver(loginObserver);
                    }
                    accountInteractor.setLoginObserver(null);
                } else {
                    accountInteractor.pendingUserInfoLive.postValue(null);
                }
                // The smid is logged on both paths, including when it is null.
                Object[] arr = {smid};
                timber.log.Timber.Forest.d("post_guest_login smid : %s", arr);
                break;
            }
        }
    }
}
