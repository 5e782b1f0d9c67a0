/*
 * Mine-page action row that navigates inside a navigation graph. Besides the MineActionItem
 * fields, it holds the destination id and an optional argument Bundle to pass there.
 */
package com.meta.box.data.model;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GraphNavItem extends MineActionItem {
    /**
     * Navigation graph destination resource id for this row.
     */
    private final int graphDestId;
    /**
     * Arguments for the destination; null when there are none.
     */
    private final Bundle navData;

    public GraphNavItem(@StringRes int titleRes, @DrawableRes int iconRes, @IdRes int graphDestId, Bundle navData, EventDescriptor eventDescriptor, Map<String, ? extends Object> map) {
        // 0 and mask 16 go to MineActionItem's default-argument constructor in place of a
        // description resource.
        super(titleRes, iconRes, eventDescriptor, map, 0, 16, null);
        this.graphDestId = graphDestId;
        this.navData = navData;
    }

    // Arguments whose bit is set in mask fall back to their defaults
    public GraphNavItem(int titleRes, int iconRes, int graphDestId, Bundle navData, EventDescriptor eventDescriptor, Map map, int mask, DefaultConstructorMarker marker) {
        // Bit 8 nulls navData, bit 16 nulls the descriptor and bit 32 nulls the map. For example,
        // mask 40 (8 + 32) keeps the descriptor but drops navData and the map. The graph
        // destination id has no bit and is always passed through.
        this(titleRes, iconRes, graphDestId, (mask & 8) != 0 ? null : navData, (mask & 16) != 0 ? null : eventDescriptor, (mask & 32) != 0 ? null : map);
    }

    public final int getGraphDestId() {
        return this.graphDestId;
    }

    public final Bundle getNavData() {
        return this.navData;
    }
}
