/*
 * Mine-page action row that carries a required url next to the usual MineActionItem title, icon,
 * event descriptor and map.
 */
package com.meta.box.data.model;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MetaCouponItem extends MineActionItem {
    private final String url;

    public MetaCouponItem(int titleRes, int iconRes, String url, EventDescriptor eventDescriptor, Map<String, ? extends Object> map) {
        super(titleRes, iconRes, eventDescriptor, map, 0, 16, null);
        // Rejects a null url right away, so getUrl never returns null.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    // Arguments whose bit is set in mask fall back to their defaults
    public MetaCouponItem(int titleRes, int iconRes, String url, EventDescriptor eventDescriptor, Map map, int mask, DefaultConstructorMarker marker) {
        // Bit 8 nulls the descriptor and bit 16 nulls the map. The url has no bit and is always
        // required. For example, mask 24 drops both optional arguments.
        this(titleRes, iconRes, url, (mask & 8) != 0 ? null : eventDescriptor, (mask & 16) != 0 ? null : map);
    }
}
