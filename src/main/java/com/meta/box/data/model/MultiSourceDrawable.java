/*
 * Represents an image that comes either from a drawable resource id (Res) or from a URL string
 * (Url). Callers tell the two apart by type and read the matching getter.
 */
package com.meta.box.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MultiSourceDrawable {

    public static final class Res extends MultiSourceDrawable {
        private final int resId;

        public Res(int resId) {
            super((DefaultConstructorMarker) null);
            this.resId = resId;
        }

        public final int getResId() {
            return this.resId;
        }
    }

    private MultiSourceDrawable() {
    }

    /**
     * Gives the nested Res and Url subclasses a way to reach the private no-argument constructor.
     * They pass null for the marker, which is ignored.
     */
    public MultiSourceDrawable(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Url extends MultiSourceDrawable {
        private final String url;

        public Url(String url) {
            super((DefaultConstructorMarker) null);
            // A null url fails here, before the field is set. The resource-id variant has no
            // matching check because an int cannot be null.
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }
    }
}
