/*
 * A shared, stateless no-argument callback that sends an analytics event through the Pandora event
 * builder, with no extra parameters, and returns Unit.
 */
package com.meta.box.ui.mygame;

import app.analytics.Pandora;
import app.event.EventDescriptor;
import app.event.EventBuilder;

import kotlin.Unit;

import app.analytics2.EventNames;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyGameExposureEvent extends Lambda implements Function0 {
    public static final MyGameExposureEvent instance = new MyGameExposureEvent();

    @Override
    public Object invoke() {
        // The descriptor here is mygamePiliangcaozuoPopupCancel, the same one MyGameClickEvent
        // sends.
        EventDescriptor event = EventNames.mygamePiliangcaozuoPopupCancel;
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder newEvent = Pandora.instance.newEvent(event);
        newEvent.send();
        return Unit.INSTANCE;
    }

    public MyGameExposureEvent() {
        super(0);
    }
}
