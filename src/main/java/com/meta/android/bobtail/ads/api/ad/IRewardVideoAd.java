package com.meta.android.bobtail.ads.api.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.base.IBiddingAd;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;

/**
 * 激励视频广告接口
 */
public interface IRewardVideoAd extends IBaseAdInfo<IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener>, IBiddingAd {

    void showAd(@NonNull Activity activity, AdVideoPlayParam adVideoPlayParam);

    interface RewardVideoListener extends IBaseAdInfo.AdLoadListener<IRewardVideoAd> {
    }
}
