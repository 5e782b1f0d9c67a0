/*
 * Callbacks a splash ad reports to its host: show error with code and message, show, and click;
 * the control variant adds skip and time over.
 */
package com.meta.box.ad.relive.splash;

public interface SplashAdListener {

    /**
     * 广告显示的错误信息
     */
    void onAdShowError(int errorCode, String errorMessage);

    /**
     * 广告展示
     */
    void onAdShow();

    /**
     * 广告点击
     */
    void onAdClicked();


    interface SplashAdControlListener extends SplashAdListener {
        /**
         * 用户点击跳过
         */
        void onAdSkip();

        /**
         * 广告到达展示时长
         */
        void onAdTimeOver();
    }

}
