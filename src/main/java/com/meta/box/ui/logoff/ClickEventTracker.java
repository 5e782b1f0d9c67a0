/*
 * Singleton one-argument callback that records which button was pressed on the logoff bind phone
 * prompt. It reads its argument as a number, maps it to a click type, and sends the
 * logoffBindPhoneClick event with that value.
 */
package com.meta.box.ui.logoff;

import java.util.Map;

import app.analytics2.EventNames;
import kotlin.collections.MapsKt;
import app.event.EventDescriptor;
import app.analytics.Pandora;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickEventTracker extends Lambda implements Function1 {
    public static final ClickEventTracker instance = new ClickEventTracker();

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number, otherwise the cast throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        EventDescriptor event = EventNames.logoffBindPhoneClick;
        // Only 0 means confirm, and every other value counts as cancel; for example, 1 or -1 both
        // give click_type cancel.
        Map map = MapsKt.mapOf(new Pair<>("click_type", intValue == 0 ? "confirm" : "cancel"));
        Intrinsics.checkNotNullParameter(event, "event");
        // The event, the single-entry map and the Pandora instance are all handed to this helper
        // together.
        Pandora.instance.newEvent(event).putAll(map).send();
        return Unit.INSTANCE;
    }

    public ClickEventTracker() {
        super(1);
    }
}
