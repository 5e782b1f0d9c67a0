package com.meta.android.bobtail.ads.api.base;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;

/**
 * An ad the SDK has loaded: whether it can still be shown, and the listeners of its screen.
 */
public interface IBaseAdInfo<L> {

    boolean isAdReady();

    void setInteractionListener(@NonNull L listener);

    void setApkDownLoadListener(@NonNull ApkDownloadListener apkDownloadListener);

    /**
     * 广告加载监听
     */
    interface AdLoadListener<T extends IBaseAdInfo> {
        void onAdLoaded(@NonNull IBaseAdInfo ad);

        void onError(int code, String msg);
    }
}
