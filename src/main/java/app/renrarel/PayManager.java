/*
 * Drives the discounted in-app purchase flow. startDiscountPurchase builds order params from the
 * purchase params, computes discount info and asks the pay service for the coin discount. The
 * answer goes through PayCallbackAdapter to DiscountResultHandler, which shows or rebinds
 * payDialog. sendPayResult ends the flow: it broadcasts the outcome, clears payDialog,
 * discountInfo and payParams, and on success marks the guest account as having paid. These three
 * fields are shared with the handler classes, which read and write them directly.
 */
package app.renrarel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.QuameTiaPayParams;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PaymentDiscountInfo;

import app.interactor.PayInteractor;
import app.quametia.QuameTiaDialog;
import app.pay.PayController;
import app.util2.GuestPayUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayManager extends BaseRenraRel {
    /**
     * Set by DiscountResultHandler and reset to null by sendPayResult.
     */
    public QuameTiaDialog payDialog;
    /**
     * Replaced on each startDiscountPurchase and reset to null by sendPayResult.
     */
    public PaymentDiscountInfo discountInfo;
    public static PayManager instance;

    public PayManager(Application metaApp) {
        super(metaApp);
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
    }

    public final void sendPayResult(boolean success) {
        Intent intent;
        intent = new Intent();
        if (success) {
            intent.setAction("core.meta.metaapp.GAME_PAY");
        } else {
            intent.setAction("core.meta.metaapp.GAME_PAY.FAIL");
        }
        // The owner extra is the top activity's package, or null. The broadcast is sent only if a
        // top activity exists, but the state below is cleared either way.
        Activity activity = PayController.getTopActivity();
        intent.putExtra("owner", activity != null ? activity.getPackageName() : null);
        Activity activity2 = PayController.getTopActivity();
        if (activity2 != null) {
            activity2.sendBroadcast(intent);
        }
        // Clearing the dialog ensures the next DiscountResultHandler creates a new dialog instead
        // of rebinding a finished one.
        payDialog = null;
        discountInfo = null;
        payParams = null;
        if (success) {
            GuestPayUtil.markGuestAccountPayed();
        }
    }

    public final void startDiscountPurchase(Activity activity, QuameTiaPayParams params) {
        // Acts only on failure. On success, the flow continues through the pay dialog and its
        // PayListenerAdapter.
        final class PurchaseResultCallback extends Lambda implements Function3 {
            public PurchaseResultCallback() {
                super(3);
            }

            @Override
            public final Object invoke(Object p1, Object p2, Object p3) {
                boolean success = (Boolean) p1;
                PayParams params = (PayParams) p2;
                String errorMessage = (String) p3;
                Intrinsics.checkNotNullParameter(params, "params");
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                if (!success) {
                    PayManager.this.sendPayResult(false);
                }
                return Unit.INSTANCE;
            }
        }
        // The order is for a single item priced at the purchase's real price. The original
        // purchase params are attached so handlers can update discount and balance on them.
        PayParams orderParams = new PayParams();
        orderParams.setRenraRelVersion(RenraRelVersion.VERSION_INTERNAL_PURCHASE);
        orderParams.setPName(params.getPName());
        orderParams.setPCode(params.getPid());
        orderParams.setPCount(1);
        orderParams.setPPrice(params.getRealPrice());
        orderParams.setGamePackageName(params.getGamePackageName());
        orderParams.setPurchasePayParams(params);
        loadPayRate();
        DiscountResultHandler handler = new DiscountResultHandler(new PurchaseResultCallback(), orderParams, this, activity);
        QuameTiaPayParams purchaseParams = orderParams.getPurchasePayParams();
        Integer originPrice = null;
        Integer price;
        // The discount price wins over the origin price when one is set
        if ((purchaseParams != null ? purchaseParams.getDiscountPrice() : null) != null) {
            QuameTiaPayParams discountSource = orderParams.getPurchasePayParams();
            price = discountSource != null ? discountSource.getDiscountPrice() : null;
        } else {
            QuameTiaPayParams originSource = orderParams.getPurchasePayParams();
            price = originSource != null ? originSource.getOriginPrice() : null;
        }
        String gamePackageName = orderParams.getGamePackageName();
        // A null package name, pid or product name is sent as an empty string.
        String packageName = gamePackageName == null ? "" : gamePackageName;
        QuameTiaPayParams pidSource = orderParams.getPurchasePayParams();
        String pid;
        if (pidSource == null || (pid = pidSource.getPid()) == null) {
            pid = "";
        }
        QuameTiaPayParams nameSource = orderParams.getPurchasePayParams();
        String pName;
        if (nameSource == null || (pName = nameSource.getPName()) == null) {
            pName = "";
        }
        // For example, discount 80 with origin 100 gives discountPrice 80 and originPrice 100.
        // With no discount and origin 100, it gives discountPrice 100 and originPrice null. If
        // neither price is set, discountPrice is 0.
        int discountPrice = price != null ? price.intValue() : 0;
        QuameTiaPayParams realPriceSource = orderParams.getPurchasePayParams();
        // realPrice is null only when no purchase params are attached.
        Integer realPrice = realPriceSource != null ? Integer.valueOf(realPriceSource.getRealPrice()) : null;
        QuameTiaPayParams discountCheck = orderParams.getPurchasePayParams();
        if ((discountCheck != null ? discountCheck.getDiscountPrice() : null) != null) {
            QuameTiaPayParams originPriceSource = orderParams.getPurchasePayParams();
            originPrice = originPriceSource != null ? originPriceSource.getOriginPrice() : Integer.valueOf(0);
        }
        discountInfo = new PaymentDiscountInfo(packageName, pid, pName, discountPrice, 1, realPrice, originPrice);
        PayInteractor payService = getPayService();
        PaymentDiscountInfo info = discountInfo;
        // discountInfo was assigned a few lines above. The check guards the field read that
        // follows.
        Intrinsics.checkNotNull(info);
        payService.getLeCoinDiscount(info, new PayCallbackAdapter(handler));
    }
}
