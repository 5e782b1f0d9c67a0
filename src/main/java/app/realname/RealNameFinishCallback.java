package app.realname;

import app.analytics.Pandora;

import app.event.EventDescriptor;

import app.analytics2.EventNames;

/**
 * Reports the flexible-mode close click, then runs onDone. The event is already sent if onDone
 * throws.
 */
public final class RealNameFinishCallback extends yn.j_2 implements xn.a {
    public final xn.a<mn.n_2> onDone;

    public RealNameFinishCallback(xn.a<mn.n_2> onDone) {
        super(0);
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        EventNames eventNames = EventNames.INSTANCE;
        EventDescriptor event = EventNames.eventIdentificationFlexibleCloseClick;
        yn.i_2.f(event, "event");
        Pandora.instance.newEvent(event).send();
        this.onDone.invoke();
        return mn.n_2.a;
    }
}
