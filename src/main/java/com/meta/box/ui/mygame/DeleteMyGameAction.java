/*
 * A no-argument callback bound to one fragment and one game item; when run it sends the
 * batch-operation popup's delete event, then asks the fragment's view model to delete that item,
 * and returns Unit so Kotlin code can call it as a function value.
 */
package com.meta.box.ui.mygame;

import app.analytics.Pandora;
import app.event.EventDescriptor;
import app.event.EventBuilder;

import com.meta.box.data.model.MyGameItem;

import kotlin.Unit;

import app.analytics2.EventNames;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteMyGameAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyGamePageFragment fragment;
    public final MyGameItem item;

    @Override
    public Unit invoke() {
        EventDescriptor event = EventNames.mygamePiliangcaozuoPopupDelete;
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder newEvent = Pandora.instance.newEvent(event);
        newEvent.send();
        // The event is sent before this call, so it is recorded even if deleteGame throws.
        this.fragment.getViewModel().deleteGame(this.item);
        return Unit.INSTANCE;
    }

    public DeleteMyGameAction(MyGamePageFragment fragment, MyGameItem item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }
}
