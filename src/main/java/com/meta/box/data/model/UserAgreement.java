/*
 * A user agreement row with a name, an icon, an optional event and params, and no description
 * text.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserAgreement extends MineActionItem {
    public UserAgreement(@StringRes int displayNameResId, @DrawableRes int iconResId, EventDescriptor eventDescriptor, Map<String, ? extends Object> map) {
        // Mask 16 leaves desTextId at 0 and keeps the passed event and map.
        super(displayNameResId, iconResId, eventDescriptor, map, 0, 16, (DefaultConstructorMarker) null);
    }

    public UserAgreement(int displayNameResId, int iconResId, EventDescriptor eventDescriptor, Map map, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 nulls the event and bit 8 nulls the map. These match the base class's bit
        // positions, because the leading parameters line up.
        this(displayNameResId, iconResId, (mask & 4) != 0 ? null : eventDescriptor, (mask & 8) != 0 ? null : map);
    }
}
