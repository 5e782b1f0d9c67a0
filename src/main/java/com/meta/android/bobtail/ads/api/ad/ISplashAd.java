package com.meta.android.bobtail.ads.api.ad;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.base.IBiddingAd;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;

/**
 * 开屏广告接口
 *
 */
public interface ISplashAd extends IBaseAdInfo<IAdInteractionListener.ISplashAdInteractionListener>, IBiddingAd {

    /**
     * 开屏广告的加载监听
     * 增加timeout回调
     */
    interface SplashAdListener extends IBaseAdInfo.AdLoadListener<ISplashAd> {
        /**
         * 请求超时
         */
        void onTimeout();
    }

    /**
     * 获取开屏广告父View，根据activity上下文创建
     *
     * @param activity activity上下文
     * @return 广告父布局
     */
    @NonNull
    View getSplashView(Activity activity);
}
