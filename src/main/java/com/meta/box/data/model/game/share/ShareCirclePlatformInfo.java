/*
 * Base type for share platform entries. Its constructors accept a circle info but store nothing.
 */
package com.meta.box.data.model.game.share;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ShareCirclePlatformInfo {

    public ShareCirclePlatformInfo(ShareCircleInfo shareCircleInfo, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask selects the null default for the circle info, so the no-argument
        // constructor passes mask 1.
        this((defaultsMask & 1) != 0 ? null : shareCircleInfo);
    }

    // The circle info is not kept by this base class.
    public ShareCirclePlatformInfo(ShareCircleInfo shareCircleInfo) {
    }

    public ShareCirclePlatformInfo() {
        this(null, 1, null);
    }
}
