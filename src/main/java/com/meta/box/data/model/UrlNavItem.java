/*
 * A row that opens a URL, with an optional event and params and no description text.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.event.EventDescriptor;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UrlNavItem extends MineActionItem {
    private final String url;

    public UrlNavItem(@StringRes int displayNameResId, @DrawableRes int iconResId, String url, EventDescriptor eventDescriptor, Map<String, ? extends Object> map) {
        super(displayNameResId, iconResId, eventDescriptor, map, 0, 16, (DefaultConstructorMarker) null);
        // The super call runs first, so a null url is rejected only after the base fields are set.
        // The object still never becomes usable, because the check throws.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public UrlNavItem(int displayNameResId, int iconResId, String url, EventDescriptor eventDescriptor, Map map, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 8 clears the event and bit 16 clears the map. The url is never defaulted.
        this(displayNameResId, iconResId, url, (mask & 8) != 0 ? null : eventDescriptor, (mask & 16) != 0 ? null : map);
    }

    public final String getUrl() {
        return this.url;
    }
}
