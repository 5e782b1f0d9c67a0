/*
 * Defines the shared base for the rows of the "mine" action list: a display-name string resource,
 * an icon drawable resource, an optional event descriptor with its parameter map, and an optional
 * description string resource. Subclasses call the mask constructor and pass a bit mask that says
 * which optional values fall back to their defaults. All fields are final and set once at
 * construction.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MineActionItem {
    private final int desTextId;

    private final int displayNameResId;
    private final EventDescriptor event;

    private final int iconResId;

    private final Map<String, Object> params;

    /**
     * The only constructor that assigns fields. The other two constructors both end up here.
     */
    private MineActionItem(@StringRes int displayNameResId, @DrawableRes int iconResId, EventDescriptor event, Map<String, ? extends Object> map, @StringRes int desTextId) {
        this.displayNameResId = displayNameResId;
        this.iconResId = iconResId;
        this.event = event;
        // The wildcard-typed map is stored unchecked as Map<String, Object>, so the getter returns
        // the caller's map without copying it.
        this.params = (Map<String, Object>) map;
        this.desTextId = desTextId;
    }

    // Defaults-mask constructor: bits 4, 8 and 16 select default event, params and desTextId
    public MineActionItem(int displayNameResId, int iconResId, EventDescriptor eventDescriptor, Map map, int desTextId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 24 (8 + 16) keeps the event but stores null params and desTextId 0,
        // and mask 28 also drops the event. Bits 1 and 2 are never tested, so the name and icon
        // are always taken as given.
        this(displayNameResId, iconResId, (mask & 4) != 0 ? null : eventDescriptor, (mask & 8) != 0 ? null : map, (mask & 16) != 0 ? 0 : desTextId, (DefaultConstructorMarker) null);
    }

    public final int getDesTextId() {
        return this.desTextId;
    }

    public final int getDisplayNameResId() {
        return this.displayNameResId;
    }

    public final EventDescriptor getEvent() {
        return this.event;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final Map<String, Object> getParams() {
        return this.params;
    }

    /**
     * Passes every argument through unchanged. The marker argument is ignored and only makes this
     * signature distinct from the private constructor.
     */
    public MineActionItem(int displayNameResId, int iconResId, EventDescriptor eventDescriptor, Map map, int desTextId, DefaultConstructorMarker defaultConstructorMarker) {
        this(displayNameResId, iconResId, eventDescriptor, map, desTextId);
    }
}
