/*
 * Handles the response to the recharge real-name submit from RechargeTipsDialog. A successful
 * request closes the tips dialog and opens a RechargeResultDialog whose success flag is the
 * response's Boolean data; a failed or null response only shows its message in a toast. In every
 * case it then sends a pay-limit real-name result event with source, price, result and reason.
 */
package app.realname;

import app.analytics.Pandora;

import com.meta.box.data.base.DataResult;

import app.event.EventDescriptor;

import java.util.Map;

import app.analytics2.EventNames;

import app.util2.ToastUtils;

public final class RechargeResultTracker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RechargeTipsDialog dialog;

    public RechargeResultTracker(RechargeTipsDialog rechargeTipsDialog) {
        super(1);
        this.dialog = rechargeTipsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        DataResult dataResult = (DataResult) obj;
        // A null result counts as failure, so dataResult is non-null inside the success branch.
        boolean succeeded = dataResult != null && dataResult.isSuccess();
        String reasonText = "";
        if (succeeded) {
            this.dialog.removeView();
            RealNameHelper realNameHelper = RealNameHelper.instance;
            Boolean data = (Boolean) dataResult.getData();
            // Request success and check success are separate: a successful request with false or
            // null data still opens a failed result dialog.
            boolean passed = data != null ? data.booleanValue() : false;
            String message = dataResult.getMessage();
            // A null message becomes an empty string.
            String resultMessage = message == null ? "" : message;
            RechargeTipsDialog rechargeTipsDialog = this.dialog;
            String reason = rechargeTipsDialog.reason;
            String source = rechargeTipsDialog.source;
            long price = rechargeTipsDialog.price;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
            new RechargeResultDialog(passed, resultMessage, reason, source, price).show();
        } else {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            // With a null result, the toast receives a null message.
            ToastUtils.showCenteredToast(this.dialog.getContext(), dataResult != null ? dataResult.getMessage() : null);
        }
        EventNames eventNames = EventNames.instance;
        kotlin.Pair[] params = new kotlin.Pair[4];
        params[0] = new kotlin.Pair("source", this.dialog.source);
        params[1] = new kotlin.Pair("price", Long.valueOf(this.dialog.price));
        boolean requestSucceeded = false;
        if (dataResult != null && dataResult.isSuccess()) {
            requestSucceeded = true;
        }
        // result is "success" only when the request succeeded and the data equals Boolean.TRUE; a
        // successful request with data false reports "failure".
        params[2] = new kotlin.Pair("result", (requestSucceeded && kotlin.jvm.internal.Intrinsics.areEqual(dataResult.getData(), Boolean.TRUE)) ? "success" : "failure");
        if (dataResult != null) {
            String message = dataResult.getMessage();
            if (message != null) {
                reasonText = message;
            }
        }
        // reason stays empty when the result or its message is null.
        params[3] = new kotlin.Pair("reason", reasonText);
        Map map = kotlin.collections.MapsKt.mapOf(params);
        EventDescriptor event = EventNames.eventPayLimitRealNameResult;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        Pandora.instance.newEvent(event).putParams(map).send();
        return kotlin.Unit.INSTANCE;
    }
}
