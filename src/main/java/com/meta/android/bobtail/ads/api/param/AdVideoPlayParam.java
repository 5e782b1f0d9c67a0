/*
 * Immutable pair of a game package name and an extra-info map, filled in through Builder.
 */
package com.meta.android.bobtail.ads.api.param;

import androidx.annotation.Keep;

import com.meta.android.bobtail.util.StringUtils;

import java.util.Map;

/**
 * 广告视频播放的参数.
 */
@Keep
public final class AdVideoPlayParam {
    /**
     * 游戏包名
     */
    private final String gamePackageName;
    /**
     * 额外信息
     */
    private final Map<String, Object> ExtraInfo;

    public AdVideoPlayParam(Builder builder) {
        this.gamePackageName = builder.gamePackageName;
        this.ExtraInfo = builder.ExtraInfo;
    }

    public Map<String, Object> getExtraInfo() {
        return ExtraInfo;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }

    public static final class Builder {
        private String gamePackageName;
        private Map<String, Object> ExtraInfo;

        /**
         * The package name defaults to StringUtils.getPackageName(null) and can be replaced by
         * setGamePackageName; ExtraInfo stays null unless it is set.
         */
        public Builder() {
            gamePackageName = StringUtils.getPackageName(null);
        }

        public AdVideoPlayParam build() {
            return new AdVideoPlayParam(this);
        }

        /**
         * Stores the map reference itself, so later changes by the caller show through
         * getExtraInfo.
         */
        public Builder setExtraInfo(Map<String, Object> ExtraInfo) {
            this.ExtraInfo = ExtraInfo;
            return this;
        }

        public Builder setGamePackageName(String gamePackageName) {
            this.gamePackageName = gamePackageName;
            return this;
        }
    }

}
