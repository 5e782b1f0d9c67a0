package com.meta.android.bobtail.ads.api.listener;

import android.app.Activity;

/**
 * The host app's guide through downloading and installing an advertised app (title, package and
 * icon of the app each time).
 */
public interface InstallGuideListener {

    void onClickDownload(Activity activity, String title, String pkg, String icon);

    void onDownloadStart(String title, String pkg, String icon);

    void onDownloadProgress(String title, String pkg, String icon, long currentByte, long totalByte);

    void onDownloadFinish(String title, String pkg, String icon, boolean success);

    void onInstalling(String title, String pkg, String icon);
}
