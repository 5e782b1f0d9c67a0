// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: what its ad units share. A unit fills on the
// main thread once GMMediationAdSdk was initialised with an app id (else the load fails), with the stand-in's
// own unpriced placeholder ad; a loaded ad shows once.
package com.bytedance.msdk.api.v2.ad;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.Map;
import java.util.function.Consumer;

import adstandin.Placeholder;

public abstract class GMBaseAd {
    protected final String adUnitId;
    private boolean ready;
    private boolean shown;
    private boolean destroyed;

    protected GMBaseAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return ready && !shown && !destroyed;
    }

    /** The shown ad's eCPM facts; null before it shows. */
    public GMAdEcpmInfo getShowEcpm() {
        return shown ? new GMAdEcpmInfo(adUnitId) : null;
    }

    public void destroy() {
        destroyed = true;
    }

    protected final void fill(Runnable onLoaded, Consumer<AdError> onFail) {
        Placeholder.HANDLER.post(() -> {
            if (!GMMediationAdSdk.isInitSuccess()) {
                onFail.accept(new AdError(40000, "sdk not initialized"));
            } else if (adUnitId == null || adUnitId.isEmpty()) {
                onFail.accept(new AdError(40001, "ad unit id is empty"));
            } else if (!destroyed) {
                ready = true;
                onLoaded.run();
            }
        });
    }

    /** Marks the ad shown; false (and nothing shows) when it is not ready. */
    protected final boolean startShow() {
        if (!isReady()) {
            return false;
        }
        shown = true;
        return true;
    }

    protected static AdError notReady() {
        return new AdError(40002, "ad not ready");
    }

    protected static RewardItem reward(final String name, final float amount) {
        return new RewardItem() {
            @Override
            public boolean rewardVerify() {
                return true;
            }

            @Override
            public float getAmount() {
                return amount;
            }

            @Override
            public String getRewardName() {
                return name;
            }

            @Override
            public Map<String, Object> getCustomData() {
                return null;
            }
        };
    }
}
