// Stand-in for the Tencent Klevin ad SDK (com.tencent.klevin), which is not served here: a rewarded-video request.
package com.tencent.klevin.ads.ad;

public class RewardAdRequest {
    public final long posId;
    public final int adCount;
    public final boolean autoMute;
    public final int rewardTrigger;

    RewardAdRequest(Builder builder) {
        this.posId = builder.posId;
        this.adCount = builder.adCount;
        this.autoMute = builder.autoMute;
        this.rewardTrigger = builder.rewardTrigger;
    }

    public static class Builder {
        private long posId;
        private int adCount = 1;
        private boolean autoMute;
        private int rewardTrigger;

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder autoMute(boolean autoMute) {
            this.autoMute = autoMute;
            return this;
        }

        /** Seconds of play after which the reward is granted. */
        public Builder setRewardTrigger(int seconds) {
            this.rewardTrigger = seconds;
            return this;
        }

        public RewardAdRequest build() {
            return new RewardAdRequest(this);
        }
    }
}
