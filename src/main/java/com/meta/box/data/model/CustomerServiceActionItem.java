/*
 * Customer-service row in the mine-page action list, with an optional event descriptor and an
 * optional map passed on to MineActionItem.
 */
package com.meta.box.data.model;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomerServiceActionItem extends MineActionItem {
    public CustomerServiceActionItem(int titleRes, int iconRes, EventDescriptor eventDescriptor, Map<String, ? extends Object> map) {
        // 0 and mask 16 go to MineActionItem's default-argument constructor in place of a
        // description resource.
        super(titleRes, iconRes, eventDescriptor, map, 0, 16, null);
    }

    // Arguments whose bit is set in mask fall back to their defaults
    public CustomerServiceActionItem(int titleRes, int iconRes, EventDescriptor eventDescriptor, Map map, int mask, DefaultConstructorMarker marker) {
        // Bit 4 nulls the descriptor and bit 8 nulls the map. For example, mask 12 passes null for
        // both.
        this(titleRes, iconRes, (mask & 4) != 0 ? null : eventDescriptor, (mask & 8) != 0 ? null : map);
    }
}
