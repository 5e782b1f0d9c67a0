// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served here: how an in-feed ad's video plays (auto start on mobile data).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public final boolean dataFlowAutoStart;

    KsAdVideoPlayConfig(boolean dataFlowAutoStart) {
        this.dataFlowAutoStart = dataFlowAutoStart;
    }

    public static class Builder {
        private boolean dataFlowAutoStart;

        public Builder dataFlowAutoStart(boolean autoStart) {
            this.dataFlowAutoStart = autoStart;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig(dataFlowAutoStart);
        }
    }
}
