/*
 * A youth limit row made only of a name and an icon.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class YouthsLimitItem extends MineActionItem {
    public YouthsLimitItem(@StringRes int displayNameResId, @DrawableRes int iconResId) {
        // Mask 28 forces a null event, null params and desTextId 0, no matter what values are
        // passed.
        super(displayNameResId, iconResId, (EventDescriptor) null, (Map) null, 0, 28, (DefaultConstructorMarker) null);
    }
}
