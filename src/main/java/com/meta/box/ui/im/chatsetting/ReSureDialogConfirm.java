/*
 * Confirm-button action of the same dialog: true calls removeFriend and false calls clearMessage
 * on the stored fragment. That method then does its own tracking and network check.
 */
package com.meta.box.ui.im.chatsetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReSureDialogConfirm extends Lambda implements Function0 {
    public final boolean deleteFriend;
    public final ChatSettingFragment fragment;

    public ReSureDialogConfirm(boolean z, ChatSettingFragment chatSettingFragment) {
        super(0);
        this.deleteFriend = z;
        this.fragment = chatSettingFragment;
    }

    @Override
    public final Object invoke() {
        if (this.deleteFriend) {
            this.fragment.removeFriend();
        } else {
            this.fragment.clearMessage();
        }
        return Unit.INSTANCE;
    }
}
