/*
 * Collects refresh-token results from a flow and stores each non-empty token as the login token in
 * the account cache.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

public final class RefreshTokenCollector<T> implements FlowCollector<DataResult<? extends String>> {

    public RefreshTokenCollector(AccountInteractor accountInteractor) {
        this.mAccountInteractor = accountInteractor;
    }

    public final AccountInteractor mAccountInteractor;

    @Override
    public Object emit(DataResult<? extends String> data, Continuation<? super Unit> continuation) {
        String str = data.getData();
        // A null or empty token leaves the stored login token unchanged and logs nothing.
        if (!(str == null || str.length() == 0)) {
            mAccountInteractor.metaKV.getAccountCache().setLoginToken(str);
            Timber.Forest.d("refresh token succeed", new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
