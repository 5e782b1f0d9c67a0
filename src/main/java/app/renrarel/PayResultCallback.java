/*
 * Reacts to a boolean result for a RenraRelController2 owner: on true it pushes the owner's
 * current PayParams into its pay panel, skipping when either is null; false does nothing.
 */
package app.renrarel;

import com.meta.box.data.model.pay.PayParams;

import app.pay.PayChannelPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayResultCallback extends Lambda implements Function1 {
    public final RenraRelController2 owner;

    @Override
    public Object invoke(Object p1) {
        // A null argument throws when it is unboxed in the typed invoke.
        invoke((Boolean) p1);
        return Unit.INSTANCE;
    }

    public void invoke(Boolean bool) {
        PayParams payParams;
        PayChannelPanel payChannelPanel;
        if (bool.booleanValue() && (payParams = owner.payParams) != null && (payChannelPanel = owner.payHelper) != null) {
            payChannelPanel.setPayParams(payParams);
        }
    }

    public PayResultCallback(RenraRelController2 renraRelController2) {
        super(1);
        this.owner = renraRelController2;
    }
}
