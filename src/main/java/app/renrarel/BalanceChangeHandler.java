/*
 * Keeps the manager's current purchase parameters in step with balance updates. Each update
 * arrives as a pair whose second element is the user balance. When the coin count differs from the
 * stored count, the new count is written into the purchase parameters and the open pay dialog is
 * rebound so it shows the new balance.
 */
package app.renrarel;

import com.meta.box.data.model.pay.QuameTiaPayParams;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.privilege.UserBalance;

import app.quametia.QuameTiaDialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BalanceChangeHandler extends Lambda implements Function1 {
    public final PayManager manager;

    public BalanceChangeHandler(PayManager manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object p1) {
        QuameTiaDialog dialog;
        Pair pair = (Pair) p1;
        Intrinsics.checkNotNullParameter(pair, "it");
        UserBalance balance2 = (UserBalance) pair.getSecond();
        long newBalance = 0;
        Long leCoinNum;
        long longValue;
        // A null balance or a null coin count is treated as zero coins.
        if (balance2 != null && (leCoinNum = balance2.getLeCoinNum()) != null) {
            longValue = leCoinNum;
        } else {
            longValue = 0L;
        }
        // The stored count defaults to 0 when there are no params. For example, stored 0 and
        // incoming null gives 0 == 0, so nothing happens. Stored 120 and incoming 80 writes 80 and
        // rebinds the dialog.
        PayParams payParams2 = this.manager.payParams;
        if (payParams2 != null) {
            QuameTiaPayParams storedParams = payParams2.getPurchasePayParams();
            if (storedParams != null) {
                newBalance = storedParams.getUserBalanceCount();
            }
        }
        if (longValue != newBalance) {
            QuameTiaPayParams purchaseParams = null;
            PayParams currentParams = this.manager.payParams;
            if (currentParams != null) {
                purchaseParams = currentParams.getPurchasePayParams();
            }
            if (purchaseParams != null) {
                purchaseParams.setUserBalanceCount(longValue);
            }
            // payParams is read again here instead of reusing the earlier local. The dialog is
            // rebound only when both params and the dialog still exist, since sendPayResult may
            // already have cleared them.
            PayParams latestParams = this.manager.payParams;
            if (latestParams != null) {
                dialog = this.manager.payDialog;
                if (dialog != null) {
                    dialog.bindPayParams(latestParams);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
