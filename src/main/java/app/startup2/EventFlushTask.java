package app.startup2;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventFlushTask extends Lambda implements Function0 {
    public static final EventFlushTask instance = new EventFlushTask();

    public EventFlushTask() {
        super(0);
    }

    @Override
    public Object invoke() {
        EventDescriptor event = EventNames.onStart;
        Pandora.instance.newEvent(event).send();
        return kotlin.Unit.INSTANCE;
    }
}
