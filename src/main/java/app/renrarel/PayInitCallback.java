/*
 * Runs after the le-coin balance check to show or refresh the controller's payment-channel panel.
 * If the panel is already showing, it only pushes the current PayParams into it. Otherwise it
 * builds a new panel and points its pay callback back at the controller. It then launches the
 * panel as a popup carrying those params and reports true, with the params and an empty message,
 * to the result callback.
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

public final class PayInitCallback extends Lambda implements Function1 {
    public final RenraRelController controller;
    public final Application application;
    public final Activity activity;
    public final Function3<Boolean, PayParams, String, Unit> callback;

    @Override
    public Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        PopupPage window = controller.payWindow;
        if (window != null && window.isShowing()) {
            PayParams params = controller.payParams;
            if (params != null) {
                PayChannelPanel panel = controller.payWindow;
                if (panel != null) {
                    panel.setPayParams(params);
                }
            }
        } else {
            // The new panel replaces the controller's field before launch, so later calls see it
            // as the live window and take the refresh branch while it shows.
            controller.payWindow = new PayChannelPanel(application);
            PayChannelPanel panel = controller.payWindow;
            if (panel != null) {
                panel.payCallback = new JoinV1PayCallback(controller);
            }
            PopupLauncher.LaunchBuilder launchBuilder = PopupLauncher.newBuilder(activity);
            launchBuilder.putExtra("_GAME_PAGE_DATA_", controller.payParams);
            launchBuilder.show(controller.payWindow, application);
            PayParams params = controller.payParams;
            if (params != null) {
                callback.invoke(Boolean.TRUE, params, "");
            }
        }
        return Unit.INSTANCE;
    }

    public PayInitCallback(RenraRelController renraRelController, Application application, Activity activity,
            Function3<? super Boolean, ? super PayParams, ? super String, Unit> function3) {
        super(1);
        this.controller = renraRelController;
        this.application = application;
        this.activity = activity;
        this.callback = (Function3<Boolean, PayParams, String, Unit>) function3;
    }
}
