package com.meta.android.bobtail.ads.api.listener;

/**
 * Progress of an advertised app's APK download, as the SDK's download manager reports it.
 */
public interface ApkDownloadListener {

    void onDownloadStart(String downloadUrl, String userAgent);

    void onDownloadSuccess(String downloadUrl, String apkPath);

    void onDownloadFailed(String downloadUrl, String userAgent, int downloadId, String reason);

    void onDownloadProgress(String downloadUrl, String apkPath, long currentByte, long totalByte);
}
