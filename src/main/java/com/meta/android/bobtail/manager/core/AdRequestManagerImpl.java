package com.meta.android.bobtail.manager.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.BobtailSdkParam;
import com.meta.android.bobtail.ads.api.ad.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.ad.IRewardVideoAd;
import com.meta.android.bobtail.ads.api.base.IAdRequestManager;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.manager.core.video.AdManager;
import com.meta.android.bobtail.util.AppInfoUtil;

public final class AdRequestManagerImpl implements IAdRequestManager {

    private AdRequestManagerImpl() {
    }

    public static IAdRequestManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Shared by full-screen and reward video. The isReward flag is the only difference passed on
     * to AdManager.
     */
    private void loadInternal(boolean isReward, AdRequestParam param, IBaseAdInfo.AdLoadListener<?> adLoadListener) {

        // A missing param or unit id reports error 1001 to the listener, if there is one, and
        // nothing is loaded.
        if (param == null || TextUtils.isEmpty(param.getUnitId())) {

            if (adLoadListener != null) {
                adLoadListener.onError(1001, "unitId empty");
            }

            return;
        }

        // Copies the host uid on every request, so a uid set after init is used from the next
        // load. An empty uid keeps the previous value.
        if (!TextUtils.isEmpty(BobtailSdkParam.uid)) {
            AppInfoUtil.setUid(BobtailSdkParam.uid);
        }

        AdManager.getInstance().load(isReward, adLoadListener, param);
    }

    @Override
    public void loadFullScreenVideoAd(@NonNull AdRequestParam param, @NonNull IFullScreenVideoAd.FullScreenVideoListener fullScreenVideoListener) {
        loadInternal(false, param, fullScreenVideoListener);
    }

    @Override
    public void loadRewardVideoAd(@NonNull AdRequestParam param, @NonNull IRewardVideoAd.RewardVideoListener adLoadListener) {
        loadInternal(true, param, adLoadListener);
    }

    public static class InstanceHolder {
        private static final AdRequestManagerImpl INSTANCE = new AdRequestManagerImpl();

        public static AdRequestManagerImpl getInstance() {
            return INSTANCE;
        }
    }
}
