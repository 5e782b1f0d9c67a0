package app.interactor;

import androidx.lifecycle.Observer;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object callback;

    public FragmentObserver(Object target, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id given at construction picks the handler. target and callback must have the types that
        // case casts to.
        switch (this.kind) {
            case 0: {
                AccountInteractor accountInteractor = (AccountInteractor) this.target;
                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) this.callback;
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
