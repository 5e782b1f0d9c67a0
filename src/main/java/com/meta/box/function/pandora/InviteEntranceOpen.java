/*
 * Supplies a shared no-argument function that returns true when either the mine or the video
 * invite-user entrance toggle is open; the two are ORed, so one open toggle is enough.
 */
package com.meta.box.function.pandora;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InviteEntranceOpen extends Lambda implements Function0 {
    public static final InviteEntranceOpen INSTANCE = new InviteEntranceOpen();

    public InviteEntranceOpen() {
        super(0);
    }

    @Override
    public Object invoke() {
        PandoraToggle pandoraToggle = PandoraToggle.INSTANCE;
        return pandoraToggle.isMineInviteUserEntranceOpen() || pandoraToggle.isVideoInviteUserEntranceOpen();
    }
}
