package app.realname;

import app.analytics.Pandora;

import com.meta.box.data.base.DataResult;

import app.event.EventDescriptor;

import java.util.Map;

import app.analytics2.EventNames;

import app.util2.ToastUtils;

/**
 * Handles the recharge real-name result: shows the result dialog or a toast, then always sends the
 * result event.
 */
public final class RechargeResultTracker extends yn.j_2 implements xn.l_2 {
    public final RechargeTipsDialog dialog;

    public RechargeResultTracker(RechargeTipsDialog rechargeTipsDialog) {
        super(1);
        this.dialog = rechargeTipsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        DataResult dataResult = (DataResult) obj;
        // A null result counts as a failed request.
        boolean succeeded = dataResult != null && dataResult.isSuccess();
        String reasonText = "";
        if (succeeded) {
            this.dialog.removeView();
            RealNameHelper realNameHelper = RealNameHelper.INSTANCE;
            Boolean data = (Boolean) dataResult.getData();
            // Missing data counts as not passed, and the result dialog is still shown with its
            // failure label.
            boolean passed = data != null ? data.booleanValue() : false;
            String message = dataResult.getMessage();
            String resultMessage = message == null ? "" : message;
            RechargeTipsDialog rechargeTipsDialog = this.dialog;
            String reason = rechargeTipsDialog.reason;
            String source = rechargeTipsDialog.source;
            long price = rechargeTipsDialog.price;
            yn.i_2.f(reason, "reason");
            yn.i_2.f(source, "source");
            new RechargeResultDialog(passed, resultMessage, reason, source, price).show();
        } else {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            // The toast text may be null when there is no result.
            ToastUtils.showCenteredToast(this.dialog.getContext(), dataResult != null ? dataResult.getMessage() : null);
        }
        EventNames eventNames = EventNames.INSTANCE;
        mn.f_2[] params = new mn.f_2[4];
        params[0] = new mn.f_2("source", this.dialog.source);
        params[1] = new mn.f_2("price", Long.valueOf(this.dialog.price));
        boolean requestSucceeded = false;
        if (dataResult != null && dataResult.isSuccess()) {
            requestSucceeded = true;
        }
        // "success" only when the request succeeded and the data is exactly TRUE. A successful
        // request with FALSE or null data reports "failure".
        params[2] = new mn.f_2("result", (requestSucceeded && yn.i_2.b(dataResult.getData(), Boolean.TRUE)) ? "success" : "failure");
        if (dataResult != null) {
            String message = dataResult.getMessage();
            if (message != null) {
                reasonText = message;
            }
        }
        // reason is empty when the result or its message is missing.
        params[3] = new mn.f_2("reason", reasonText);
        Map map = nn.w_2.B(params);
        EventDescriptor event = EventNames.eventPayLimitRealNameResult;
        yn.i_2.f(event, "event");
        org.bouncycastle.jce.provider.a.a(Pandora.instance, event, map);
        return mn.n_2.a;
    }
}
