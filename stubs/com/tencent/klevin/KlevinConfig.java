// Stand-in for the Tencent Klevin ad SDK (com.tencent.klevin), which is not served here: the SDK's init settings.
package com.tencent.klevin;

public class KlevinConfig {
    final String appId;
    final int directDownloadNetworkType;
    final boolean debugMode;

    KlevinConfig(Builder builder) {
        this.appId = builder.appId;
        this.directDownloadNetworkType = builder.directDownloadNetworkType;
        this.debugMode = builder.debugMode;
    }

    public static class Builder {
        private String appId;
        private int directDownloadNetworkType;
        private boolean debugMode;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder directDownloadNetworkType(int type) {
            this.directDownloadNetworkType = type;
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public KlevinConfig build() {
            return new KlevinConfig(this);
        }
    }
}
