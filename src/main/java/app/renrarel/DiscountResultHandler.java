/*
 * Handles the discount lookup for an in-app purchase. With no discount result, it reports failure
 * through the callback and leaves the manager untouched. Otherwise it stores the discount and
 * balance into the purchase params, takes the product name from the result, and makes these params
 * the manager's current ones. It then rebinds the pay dialog if it is showing, or creates and
 * shows a new one. The activity is used only to anchor the popup.
 */
package app.renrarel;

import android.app.Activity;

import com.meta.box.data.model.pay.QuameTiaPayParams;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.data.model.privilege.UserBalance;

import app.quametia.QuameTiaDialog;
import app.popup.PopupLauncher;
import app.popup.PopupPage;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountResultHandler extends Lambda implements Function1 {
    public final Activity activity;
    public final Function3<Boolean, PayParams, String, Unit> callback;
    public final PayManager manager;
    public final PayParams params;

    public DiscountResultHandler(Function3<? super Boolean, ? super PayParams, ? super String, Unit> callback, PayParams params, PayManager manager, Activity activity) {
        super(1);
        this.callback = (Function3<Boolean, PayParams, String, Unit>) callback;
        this.params = params;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        QuameTiaDialog dialog;
        PopupPage popup;
        PopupLauncher.LaunchBuilder builder;
        Pair pair = (Pair) p1;
        Intrinsics.checkNotNullParameter(pair, "it");
        PaymentDiscountResult result = (PaymentDiscountResult) pair.getFirst();
        UserBalance balance = (UserBalance) pair.getSecond();
        if (result == null) {
            // With the callback built in startDiscountPurchase, this false result leads to
            // sendPayResult(false), which sends the failure broadcast.
            this.callback.invoke(Boolean.FALSE, this.params, "折扣计算出错了");
        } else {
            QuameTiaPayParams discountParams = this.params.getPurchasePayParams();
            if (discountParams != null) {
                discountParams.setDiscountResult(result);
            }
            QuameTiaPayParams balanceParams = this.params.getPurchasePayParams();
            if (balanceParams != null) {
                Long leCoinNum;
                long balanceCount;
                // A null balance or null coin count is stored as 0, as in BalanceChangeHandler.
                if (balance != null && (leCoinNum = balance.getLeCoinNum()) != null) {
                    balanceCount = leCoinNum;
                } else {
                    balanceCount = 0L;
                }
                balanceParams.setUserBalanceCount(balanceCount);
            }
            this.params.setPName(result.getProductName());
            // Set before the dialog is shown, so BalanceChangeHandler and the dialog listener act
            // on these params.
            this.manager.payParams = this.params;
            Activity act = this.activity;
            popup = this.manager.payDialog;
            // Only a visible dialog is reused. One that exists but is hidden is replaced by a new
            // dialog below.
            if (popup != null && popup.isShowing()) {
                dialog = this.manager.payDialog;
                if (dialog != null) {
                    dialog.bindPayParams(this.params);
                }
            } else {
                (this.manager.payDialog = new QuameTiaDialog(this.manager.application)).payListener = new PayListenerAdapter(this.manager);
                builder = PopupLauncher.newBuilder(act);
                // The params travel to the popup as an extra under this fixed key.
                builder.putExtra("_GAME_PAGE_DATA_", this.params);
                builder.show(this.manager.payDialog, this.manager.application);
            }
        }
        return Unit.INSTANCE;
    }
}
