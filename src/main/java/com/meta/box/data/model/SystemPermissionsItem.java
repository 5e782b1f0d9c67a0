/*
 * A system permissions row made only of a name and an icon.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SystemPermissionsItem extends MineActionItem {
    public SystemPermissionsItem(@StringRes int displayNameResId, @DrawableRes int iconResId) {
        // Mask 28 (4 + 8 + 16) makes the base ignore the passed values, so the row always has a
        // null event, null params and desTextId 0.
        super(displayNameResId, iconResId, (EventDescriptor) null, (Map) null, 0, 28, (DefaultConstructorMarker) null);
    }
}
