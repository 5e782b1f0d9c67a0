/*
 * When given true, copies the controller's current pay params into its pay channel panel. On
 * false, or when the params or panel are missing, nothing is changed.
 */
package app.renrarel;

import com.meta.box.data.model.pay.PayParams;

import app.pay.PayChannelPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayVisibilityHandler extends Lambda implements Function1 {
    public final RenraRelController manager;

    public PayVisibilityHandler(RenraRelController manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object p1) {
        PayParams payParams;
        PayChannelPanel panel;
        // The argument is unboxed from Boolean, so it must be a non-null Boolean.
        if ((Boolean) p1) {
            RenraRelController controller = this.manager;
            payParams = controller.payParams;
            if (payParams != null) {
                panel = controller.payWindow;
                if (panel != null) {
                    panel.setPayParams(payParams);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
