/*
 * Describes one share target: a platform type, drawable and string resource ids for its icon and
 * title, and an optional circle info. The circle info is handed to the base constructor and also
 * kept in this class. Instances are immutable, only the platform is checked for null, and toString
 * lists all four fields.
 */
package com.meta.box.data.model.game.share;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharePlatformInfo extends ShareCirclePlatformInfo {

    private final SharePlatformType platform;

    private final int iconRes;

    private final int titleRes;

    private final ShareCircleInfo circleInfo;

    /**
     * Mask bit 8 marks the fourth parameter as defaulted. For example, mask 8 discards whatever
     * circle info is passed and builds a plain platform.
     */
    public SharePlatformInfo(SharePlatformType sharePlatformType, int iconRes, int titleRes, ShareCircleInfo shareCircleInfo, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(sharePlatformType, iconRes, titleRes, (defaultsMask & 8) != 0 ? null : shareCircleInfo);
    }

    /** A platform of its own (no circle). */
    public SharePlatformInfo(SharePlatformType sharePlatformType, int iconRes, int titleRes) {
        this(sharePlatformType, iconRes, titleRes, null);
    }

    public final ShareCircleInfo getCircleInfo() {
        return this.circleInfo;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final SharePlatformType getPlatform() {
        return this.platform;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SharePlatformInfo(platform=");
        builder.append(this.platform);
        builder.append(", iconRes=");
        builder.append(this.iconRes);
        builder.append(", titleRes=");
        builder.append(this.titleRes);
        builder.append(", circleInfo=");
        builder.append(this.circleInfo);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Main constructor that the others delegate to. A null platform throws here, while a null
     * circleInfo is allowed.
     */
    public SharePlatformInfo(SharePlatformType sharePlatformType, @DrawableRes int iconRes, @StringRes int titleRes, ShareCircleInfo shareCircleInfo) {
        super(shareCircleInfo);
        Intrinsics.checkNotNullParameter(sharePlatformType, "platform");
        this.platform = sharePlatformType;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        // Stored here because the base constructor discards the value it receives.
        this.circleInfo = shareCircleInfo;
    }
}
