/*
 * Callback run with the balance result after a payment. It stores the returned balance on the
 * manager's pay parameters and reports the order number and those parameters to the manager's
 * listener. It then clears PayController's paying and sdkReady flags and stops the manager's
 * polling.
 */
package raldeno;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.privilege.UserBalance;

import app.pay.PayController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: UserPrivilegeTask.kt */
public final class PayBalanceUpdate extends Lambda implements Function1 {
    public final String $orderNo;
    public final AdFreePrivilegeManager manager;

    public PayBalanceUpdate(AdFreePrivilegeManager adFreePrivilegeManager, String str) {
        super(1);
        this.manager = adFreePrivilegeManager;
        this.$orderNo = str;
    }

    @Override
    public Object invoke(Object obj) {
        DataResult result = (DataResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        AdFreePrivilegeManager adFreePrivilegeManager = this.manager;
        PayParams payParams = adFreePrivilegeManager.payParams;
        // The balance is set before the listener fires, so the reported parameters already carry
        // it; when there are no pay parameters, the listener receives null.
        if (payParams != null) {
            payParams.setLeCoinBalance((UserBalance) result.getData());
        }
        AdFreePrivilegeManager.Listener2 listener = adFreePrivilegeManager.listener;
        if (listener != null) {
            listener.onResult(this.$orderNo, adFreePrivilegeManager.payParams);
        }
        PayController payController = PayController.INSTANCE;
        PayController.paying.set(false);
        PayController.sdkReady.set(false);
        this.manager.stopPolling();
        return Unit.INSTANCE;
    }
}
