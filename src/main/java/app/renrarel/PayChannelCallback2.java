/*
 * Handles the pay-channel list that RenraRelController2.startRenraRel requests. The list is copied
 * onto the controller's shared payParams. A successful, non-empty result moves on to
 * checkLeCoinPayment with a PayInitCallback2 that carries the same application, activity and
 * result callback. Any other result is reported through that callback as a failure.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayChannelCallback2 extends Lambda implements Function1 {

    public final Application application;
    public final Activity activity;
    public final RenraRelController2 controller;
    /**
     * Called with (success, params, message); the version built by startRenraRel turns a false
     * into notifyPayResult.
     */
    public final Function3<Boolean, PayParams, String, Unit> callback;

    public PayChannelCallback2(RenraRelController2 renraRelController2,
                               Application application,
                               Activity activity,
                               Function3<? super Boolean, ? super PayParams, ? super String, Unit> function3) {
        super(1);
        this.controller = renraRelController2;
        this.application = application;
        this.activity = activity;
        this.callback = (Function3<Boolean, PayParams, String, Unit>) function3;
    }

    @Override
    public Object invoke(Object obj) {
        DataResult dataResult = (DataResult) obj;
        Intrinsics.checkNotNullParameter(dataResult, "payChannel");
        timber.log.Timber.Forest.d("支付参数_getPayChanel", new Object[0]);

        PayParams payParams = this.controller.payParams;
        if (payParams != null) {
            // Runs before the success check, so even a failed result's data is handed to
            // payParams.
            payParams.setPayChannelEntity((ArrayList) dataResult.getData());
        }
        if (dataResult.isSuccess()) {
            Collection data = (Collection) dataResult.getData();
            // A null list and an empty list both count as no channels.
            boolean isEmpty = data == null || data.isEmpty();
            if (!isEmpty) {
                RenraRelController2 renraRelController = this.controller;
                renraRelController.checkLeCoinPayment(new PayInitCallback2(renraRelController, this.application, this.activity, this.callback));
                return Unit.INSTANCE;
            }
        }
        // Reached on a failed request or an empty list; if payParams has been cleared by then, no
        // failure is reported.
        PayParams payParams2 = this.controller.payParams;
        if (payParams2 != null) {
            this.callback.invoke(false, payParams2, "暂无支持的支付方式");
        }
        return Unit.INSTANCE;
    }
}
