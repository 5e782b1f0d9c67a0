/*
 * Opens or refreshes the pay-channel panel once checkLeCoinPayment has answered. When no panel is
 * showing, it creates a PayChannelPanel and stores it as controller.payHelper. It then attaches a
 * JoinV2PayCallback bound to the controller, launches the panel with the shared payParams as page
 * data and reports success. When a panel is already showing, it only pushes the current payParams
 * into it.
 */
package app.renrarel;

import android.app.Activity;
import android.app.Application;

import com.meta.box.data.model.pay.PayParams;

import app.pay.PayChannelPanel;
import app.popup.PopupLauncher;
import app.popup.PopupPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PayInitCallback2 extends Lambda implements Function1 {

    public final Application application;
    public final Activity activity;
    public final RenraRelController2 controller;
    public final Function3<Boolean, PayParams, String, Unit> callback;

    public PayInitCallback2(RenraRelController2 renraRelController2,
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
        ((Boolean) obj).booleanValue();
        PopupPage popupPage = this.controller.payHelper;
        // A null payHelper, or one that is no longer showing, leads to a fresh panel; a showing
        // one is reused, so no second panel opens.
        if (!(popupPage != null && popupPage.isShowing())) {
            PayChannelPanel panel = new PayChannelPanel(this.application);
            // Stored before launch so that the refresh branch of a later call finds this panel.
            this.controller.payHelper = panel;
            PayChannelPanel payHelper = this.controller.payHelper;
            if (payHelper != null) {
                payHelper.payCallback = new JoinV2PayCallback(this.controller);
            }
            PopupLauncher.LaunchBuilder builder = PopupLauncher.newBuilder(this.activity);
            // The new panel receives the order through the launcher extra rather than through
            // setPayParams.
            builder.putExtra("_GAME_PAGE_DATA_", this.controller.payParams);
            builder.show(panel, this.application);
            PayParams params = this.controller.payParams;
            if (params != null) {
                // Reports success, which the startRenraRel callback ignores. If payParams was
                // cleared in the meantime, this call is skipped.
                this.callback.invoke(true, params, "");
            }
        } else {
            // This branch invokes no callback.
            PayParams params2 = this.controller.payParams;
            if (params2 != null) {
                PayChannelPanel payHelper2 = this.controller.payHelper;
                if (payHelper2 != null) {
                    payHelper2.setPayParams(params2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
