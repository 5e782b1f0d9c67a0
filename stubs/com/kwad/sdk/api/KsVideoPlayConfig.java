// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served here: how a full-screen video is played (landscape or not).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public final boolean showLandscape;

    KsVideoPlayConfig(boolean showLandscape) {
        this.showLandscape = showLandscape;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean landscape) {
            this.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(showLandscape);
        }
    }
}
