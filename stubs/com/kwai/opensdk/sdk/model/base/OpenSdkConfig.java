// Stand-in for the Kwai (Kuaishou) open SDK's OpenSdkConfig (com.kwai.opensdk.sdk.model.base): how the SDK
// opens Kuaishou (market fallback, task flags, loading view).
package com.kwai.opensdk.sdk.model.base;

public class OpenSdkConfig {
    public final boolean goToMarketAppNotInstall;
    public final boolean goToMarketAppVersionNotSupport;
    public final boolean clearTaskFlag;
    public final boolean newTaskFlag;
    public final boolean showDefaultLoading;

    OpenSdkConfig(Builder b) {
        goToMarketAppNotInstall = b.goToMarketAppNotInstall;
        goToMarketAppVersionNotSupport = b.goToMarketAppVersionNotSupport;
        clearTaskFlag = b.clearTaskFlag;
        newTaskFlag = b.newTaskFlag;
        showDefaultLoading = b.showDefaultLoading;
    }

    public static class Builder {
        boolean goToMarketAppNotInstall = true;
        boolean goToMarketAppVersionNotSupport = true;
        boolean clearTaskFlag;
        boolean newTaskFlag;
        boolean showDefaultLoading = true;

        public Builder setGoToMargetAppNotInstall(boolean value) {
            goToMarketAppNotInstall = value;
            return this;
        }

        public Builder setGoToMargetAppVersionNotSupport(boolean value) {
            goToMarketAppVersionNotSupport = value;
            return this;
        }

        public Builder setSetClearTaskFlag(boolean value) {
            clearTaskFlag = value;
            return this;
        }

        public Builder setSetNewTaskFlag(boolean value) {
            newTaskFlag = value;
            return this;
        }

        public Builder setShowDefaultLoading(boolean value) {
            showDefaultLoading = value;
            return this;
        }

        public OpenSdkConfig build() {
            return new OpenSdkConfig(this);
        }
    }
}
