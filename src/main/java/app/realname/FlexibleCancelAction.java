package app.realname;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Cancel button of the in-game flexible real-name dialog: reports the close click, then runs
 * onCancel (which queues the pending real-name check again).
 */
public final class FlexibleCancelAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> onCancel;

    public FlexibleCancelAction(Function0<Unit> onCancel) {
        super(0);
        this.onCancel = onCancel;
    }

    @Override
    public Unit invoke() {
        Pandora.instance.newEvent(EventNames.eventIdentificationFlexibleCloseClick).send();
        this.onCancel.invoke();
        return Unit.INSTANCE;
    }
}
