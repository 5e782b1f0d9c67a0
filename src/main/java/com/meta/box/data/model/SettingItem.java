/*
 * A settings row that has a name, an icon and an optional event, but no params and no description.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingItem extends MineActionItem {
    public SettingItem(@StringRes int displayNameResId, @DrawableRes int iconResId, EventDescriptor eventDescriptor) {
        // Mask 24 sets bits 8 and 16, so the base stores null params and desTextId 0 and keeps the
        // given event.
        super(displayNameResId, iconResId, eventDescriptor, (Map) null, 0, 24, (DefaultConstructorMarker) null);
    }

    public SettingItem(int displayNameResId, int iconResId, EventDescriptor eventDescriptor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Here bit 4 is this constructor's own flag for the event: when it is set, the event
        // becomes null.
        this(displayNameResId, iconResId, (mask & 4) != 0 ? null : eventDescriptor);
    }
}
