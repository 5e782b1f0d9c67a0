/*
 * Models the outcome of sharing game details to a platform as Success, Failed with a message, or
 * Canceled. Canceled extends Failed and fixes the message. Every result carries the platform and
 * share info, and each subclass constructor null-checks them after the base has stored them.
 * Because Canceled is a Failed, an instanceof Failed test also matches cancellations, so check
 * Canceled first when the two must be told apart.
 */
package com.meta.box.data.model.game.share;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShareResult {

    private final SharePlatformType platform;

    private final GameDetailShareInfo shareInfo;

    public static final class Canceled extends Failed {
        public Canceled(SharePlatformType sharePlatformType, GameDetailShareInfo gameDetailShareInfo) {
            // The message is constant, so a cancellation differs from other results only by its
            // platform and share info.
            super(sharePlatformType, gameDetailShareInfo, "User canceled");
            Intrinsics.checkNotNullParameter(sharePlatformType, "platform");
            Intrinsics.checkNotNullParameter(gameDetailShareInfo, "shareInfo");
        }
    }

    public static class Failed extends ShareResult {

        private final String message;

        public Failed(SharePlatformType sharePlatformType, GameDetailShareInfo gameDetailShareInfo, String message) {
            // The base stores the fields before the checks below run, so a null argument throws
            // only after super returns.
            super(sharePlatformType, gameDetailShareInfo, null);
            Intrinsics.checkNotNullParameter(sharePlatformType, "platform");
            Intrinsics.checkNotNullParameter(gameDetailShareInfo, "shareInfo");
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    public static final class Success extends ShareResult {
        public Success(SharePlatformType sharePlatformType, GameDetailShareInfo gameDetailShareInfo) {
            super(sharePlatformType, gameDetailShareInfo, null);
            Intrinsics.checkNotNullParameter(sharePlatformType, "platform");
            Intrinsics.checkNotNullParameter(gameDetailShareInfo, "shareInfo");
        }
    }

    private ShareResult(SharePlatformType sharePlatformType, GameDetailShareInfo gameDetailShareInfo) {
        this.platform = sharePlatformType;
        this.shareInfo = gameDetailShareInfo;
    }

    /**
     * Subclasses reach the private constructor through this one, and the marker argument is
     * ignored.
     */
    public ShareResult(SharePlatformType sharePlatformType, GameDetailShareInfo gameDetailShareInfo, DefaultConstructorMarker defaultConstructorMarker) {
        this(sharePlatformType, gameDetailShareInfo);
    }

    public final SharePlatformType getPlatform() {
        return this.platform;
    }

    public final GameDetailShareInfo getShareInfo() {
        return this.shareInfo;
    }
}
