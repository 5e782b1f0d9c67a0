package app.renrarel;

import app.pay.PayChannelPanel;

import com.meta.box.data.model.pay.PayParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Told after a game activity resumes whether the Le coin discount or balance of the open pay panel
 * changed; a change puts the refreshed params into the panel.
 */
public final class LecoinResumeCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BaseRenraRel controller;
    public final PayChannelPanel panel;

    public LecoinResumeCallback(RenraRelController controller) {
        this(controller, controller.payWindow);
    }

    public LecoinResumeCallback(RenraRelController2 controller) {
        this(controller, controller.payHelper);
    }

    private LecoinResumeCallback(BaseRenraRel controller, PayChannelPanel panel) {
        super(1);
        this.controller = controller;
        this.panel = panel;
    }

    @Override
    public Unit invoke(Boolean changed) {
        PayParams params = this.controller.payParams;
        if (changed && params != null && this.panel != null) {
            this.panel.setPayParams(params);
        }
        return Unit.INSTANCE;
    }
}
