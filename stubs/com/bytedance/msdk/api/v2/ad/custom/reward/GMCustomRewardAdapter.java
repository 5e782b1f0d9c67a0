// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: a custom network's rewarded video adapter.
package com.bytedance.msdk.api.v2.ad.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public abstract class GMCustomRewardAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotRewardVideo adSlot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public final void callRewardedAdShow() {
        event("rewarded ad show");
    }

    public final void callRewardClick() {
        event("reward click");
    }

    public final void callRewardVerify(RewardItem item) {
        event("reward verify " + item.getRewardName() + " " + item.getAmount());
    }

    public final void callRewardVideoComplete() {
        event("reward video complete");
    }

    public final void callRewardVideoError() {
        event("reward video error");
    }

    public final void callRewardedAdClosed() {
        event("rewarded ad closed");
    }
}
