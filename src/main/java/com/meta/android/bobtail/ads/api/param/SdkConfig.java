/*
 * Holds SDK start-up settings that are fixed once built. Builder collects them, and its
 * constructor takes the one required app id. build copies every builder field into a new SdkConfig
 * through private setters that only the constructor runs, so instances expose getters and no way
 * to change a value. Each build call makes a separate snapshot, so changing the builder afterwards
 * doesn't touch configs already built.
 */
package com.meta.android.bobtail.ads.api.param;

/**
 * SDK相关的所有参数.
 */
public class SdkConfig {
    private String appId;
    private String appChannel;
    private String appVersionName;
    /**
     * A boxed Long, so it is null when the builder never set it, and getAppVersionCode can then
     * return null.
     */
    private Long appVersionCode;
    private String oaid;
    private String smid;
    private boolean showNotification;
    private boolean debugMode;

    /**
     * Unset builder fields arrive as null for the strings and the Long, and as false for both
     * flags.
     */
    private SdkConfig(Builder builder) {
        setAppId(builder.appId);
        setAppChannel(builder.appChannel);
        setAppVersionName(builder.appVersionName);
        setAppVersionCode(builder.appVersionCode);
        debugMode(builder.debugMode);
        showNotification(builder.showNotification);
        setOaid(builder.oaid);
        setSmid(builder.smid);
    }

    private void debugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    private void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    private void setAppVersionCode(Long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    private void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    /**
     * 设置oaid.
     */
    private void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * 设置smid.
     */
    private void setSmid(String smid) {
        this.smid = smid;
    }

    /**
     * The builder's showOpenNotification value lands here and is read back by isShowNotification.
     */
    private void showNotification(boolean showHasPermission) {
        this.showNotification = showHasPermission;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppId() {
        return appId;
    }

    public Long getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getOaid() {
        return oaid;
    }

    public String getSmid() {
        return smid;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /**
     * Prints oaid and smid as given, and prints null fields as the text null.
     */
    @Override
    public String toString() {
        return "SdkConfig{" +
            "appId='" + appId + '\'' +
            ", appChannel='" + appChannel + '\'' +
            ", appVersionName='" + appVersionName + '\'' +
            ", appVersionCode=" + appVersionCode +
            ", debugMode=" + debugMode +
            ", showNotification=" + showNotification +
            ", oaid='" + oaid + '\'' +
            ", smid='" + smid + '\'' +
            '}';
    }

    public static class Builder {
        /**
         * Final and set only by the constructor, which accepts it without a null or empty check.
         */
        private final String appId;
        private String appChannel;
        private String appVersionName;
        private Long appVersionCode;
        private String oaid;
        private String smid;
        private boolean showNotification;
        private boolean debugMode;

        public Builder(String appId) {
            this.appId = appId;
        }

        /**
         * Can be called more than once; each call gives a new SdkConfig holding the builder's
         * values at that moment.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }

        /**
         * Setters return this so calls can chain; a later call to the same setter replaces the
         * earlier value.
         */
        public Builder debugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public Builder setAppVersionCode(Long appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder setSmid(String smid) {
            this.smid = smid;
            return this;
        }

        public Builder showNotification(boolean showOpenNotification) {
            this.showNotification = showOpenNotification;
            return this;
        }
    }
}
