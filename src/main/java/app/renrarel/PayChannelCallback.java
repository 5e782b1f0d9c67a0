/*
 * Handles the pay-channel list answer for the controller's current PayParams. It stores the
 * returned list on those params. When the result succeeded with a non-empty list, it moves on to
 * the le-coin balance check, handing it a PayInitCallback that opens the channel panel. Otherwise
 * it reports failure through the three-argument result callback.
 */
package app.renrarel;

import android.app.Activity;
import android.app.Application;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.PayParams;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PayChannelCallback extends Lambda implements Function1 {
    public final RenraRelController controller;
    public final Application application;
    public final Activity activity;
    public final Function3<Boolean, PayParams, String, Unit> callback;

    @Override
    public Object invoke(Object p1) {
        invoke((DataResult) p1);
        return Unit.INSTANCE;
    }

    public void invoke(DataResult dataResult) {
        timber.log.Timber.Forest.d("支付参数_getPayChanel", new Object[0]);
        PayParams params = controller.payParams;
        if (params != null) {
            // This runs before the success check, so the data of a failed result is stored on the
            // params too; a payload that is not an ArrayList throws here.
            params.setPayChannelEntity((ArrayList) dataResult.getData());
        }
        if (dataResult.isSuccess()) {
            Collection data = (Collection) dataResult.getData();
            if (data != null && !data.isEmpty()) {
                RenraRelController renraRelController = controller;
                renraRelController.checkLeCoinBalance(new PayInitCallback(renraRelController, application, activity, callback));
                return;
            }
        }
        PayParams failedParams = controller.payParams;
        if (failedParams != null) {
            // Failure is reported with false and a fixed message only while params exist; with
            // null params the callback is never called and the flow stops here.
            callback.invoke(Boolean.FALSE, failedParams, "暂无支持的支付方式");
        }
    }

    public PayChannelCallback(RenraRelController renraRelController, Application application, Activity activity,
            Function3<? super Boolean, ? super PayParams, ? super String, Unit> function3) {
        super(1);
        this.controller = renraRelController;
        this.application = application;
        this.activity = activity;
        this.callback = (Function3<Boolean, PayParams, String, Unit>) function3;
    }
}
