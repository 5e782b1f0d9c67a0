package com.meta.android.bobtail.ads.api.listener;

/**
 * 内部点击回调: the host app takes over a click on a download ad; the SDK hands over the ad's
 * download listener, through which the host reads the package and URL and reports progress.
 */
public interface InternalClickCallback {

    void postClick(InternalDownloadListener downloadListener);
}
