/*
 * Gift-bag row in the mine-page action list: a title, an icon and an optional event descriptor,
 * with no map or description.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GiftBagItem extends MineActionItem {
    public GiftBagItem(@StringRes int titleRes, @DrawableRes int iconRes, EventDescriptor eventDescriptor) {
        // Passes null for the map, and 0 with mask 24, so MineActionItem fills in its defaults.
        super(titleRes, iconRes, eventDescriptor, null, 0, 24, null);
    }

    // Arguments whose bit is set in mask fall back to their defaults
    public GiftBagItem(int titleRes, int iconRes, EventDescriptor eventDescriptor, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is checked, and it nulls the event descriptor. The title and icon always pass
        // through as given.
        this(titleRes, iconRes, (mask & 4) != 0 ? null : eventDescriptor);
    }
}
