/*
 * Account-settings row in the mine-page action list: a title, an icon, an optional event and a
 * description resource passed on to MineActionItem.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountSettingActionItem extends MineActionItem {
    public AccountSettingActionItem(@StringRes int titleRes, @DrawableRes int iconRes, EventDescriptor eventDescriptor, @StringRes int descRes) {
        super(titleRes, iconRes, eventDescriptor, null, descRes, null);
    }

    // Arguments whose bit is set in mask fall back to their defaults
    public AccountSettingActionItem(int titleRes, int iconRes, EventDescriptor eventDescriptor, int descRes, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is checked, and it nulls the event descriptor. For example, mask 4 with a
        // descriptor still passes null. titleRes, iconRes and descRes are always passed through as
        // given.
        this(titleRes, iconRes, (mask & 4) != 0 ? null : eventDescriptor, descRes);
    }
}
