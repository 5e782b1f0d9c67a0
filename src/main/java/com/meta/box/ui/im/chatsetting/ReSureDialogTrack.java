/*
 * Sends the analytics event for the cancel button of the clear-messages or delete-friend
 * confirmation dialog. ChatSettingFragment sets the flag that picks which one when it builds the
 * dialog.
 */
package com.meta.box.ui.im.chatsetting;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.analytics2.EventNames;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReSureDialogTrack extends Lambda implements Function0 {
    public final boolean deleteFriend;

    public ReSureDialogTrack(boolean z) {
        super(0);
        this.deleteFriend = z;
    }

    @Override
    public final Object invoke() {
        EventNames eventNames;
        EventDescriptor eventDescriptor;
        // true sends the delete-friend cancel event with location 1 and version 2, then returns
        // early. false falls through to the clear-messages cancel event, which carries only
        // version 2.
        if (this.deleteFriend) {
            eventNames = EventNames.instance;
            eventDescriptor = EventNames.DELETE_FRIEND_CANCEL;
            Pair[] pairArr = {new Pair("location", 1), new Pair("version", 2)};

            Intrinsics.checkNotNullParameter(eventDescriptor, "event");
            EventBuilder eventBuilder = Pandora.instance.newEvent(eventDescriptor);
            int i = 0;
            while (i < 2) {
                Pair pair = pairArr[i];
                eventBuilder.putParam((String) pair.getFirst(), pair.getSecond());

                i++;
            }
            eventBuilder.send();
            return Unit.INSTANCE;
        }
        eventNames = EventNames.instance;
        eventDescriptor = EventNames.CHAT_SETTING_CLEAR_MESSAGE_CANCEL;
        Pair[] pairArr2 = {new Pair("version", 2)};

        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        EventBuilder eventBuilder2 = Pandora.instance.newEvent(eventDescriptor);
        int i2 = 0;
        while (i2 < 1) {
            Pair pair = pairArr2[i2];
            eventBuilder2.putParam((String) pair.getFirst(), pair.getSecond());

            i2++;
        }
        eventBuilder2.send();

        return Unit.INSTANCE;
    }
}
