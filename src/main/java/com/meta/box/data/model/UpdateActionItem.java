/*
 * An action row that also carries an update flag and the UpdateInfo behind it. The name, icon,
 * event and params are handled by the base class.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateActionItem extends MineActionItem {
    private final boolean canUpdate;
    private final UpdateInfo updateInfo;

    public UpdateActionItem(boolean canUpdate, UpdateInfo updateInfo, @StringRes int displayNameResId, @DrawableRes int iconResId, EventDescriptor eventDescriptor, Map<String, ? extends Object> map) {
        // Mask 16 leaves desTextId at 0 and passes the event and params through.
        super(displayNameResId, iconResId, eventDescriptor, map, 0, 16, (DefaultConstructorMarker) null);
        this.canUpdate = canUpdate;
        this.updateInfo = updateInfo;
    }

    public UpdateActionItem(boolean canUpdate, UpdateInfo updateInfo, int displayNameResId, int iconResId, EventDescriptor eventDescriptor, Map map, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // These mask bits belong to this signature and differ from the base class's bits. Bit 16
        // clears the event and bit 32 clears the map, because the two extra leading parameters
        // shift the positions.
        this(canUpdate, updateInfo, displayNameResId, iconResId, (mask & 16) != 0 ? null : eventDescriptor, (mask & 32) != 0 ? null : map);
    }

    public final boolean getCanUpdate() {
        return this.canUpdate;
    }

    public final UpdateInfo getUpdateInfo() {
        return this.updateInfo;
    }
}
