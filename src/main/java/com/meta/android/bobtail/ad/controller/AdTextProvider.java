package com.meta.android.bobtail.ad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.download.core.DownloadManager;
import com.meta.android.bobtail.util.AppInfoUtil;

/**
 * The action text of an ad's buttons: open when its app is installed, install when its APK is
 * downloaded, otherwise download (an app ad) or view details (a web ad), where a configured text
 * takes the place of the last two.
 */
public class AdTextProvider {

    private final int type;
    private final String downloadUrl;
    private final String downloadPkg;
    private final String webUrl;

    public AdTextProvider(int type, String downloadUrl, String downloadPkg, String webUrl) {
        this.type = type;
        this.downloadUrl = downloadUrl;
        this.downloadPkg = downloadPkg;
        this.webUrl = webUrl;
    }

    public String getStatusText(Context context) {
        return getStatusText(context, null);
    }

    public String getStatusText(Context context, String configuredText) {
        if (!TextUtils.isEmpty(downloadPkg) && AppInfoUtil.isInstalled(downloadPkg)) {
            return context.getString(R.string.bobtail_open);
        }
        if (!TextUtils.isEmpty(downloadUrl) && DownloadManager.getInstance().isDownloaded(downloadUrl)) {
            return context.getString(R.string.bobtail_install);
        }
        if (!TextUtils.isEmpty(configuredText)) {
            return configuredText;
        }
        return context.getString(isDownloadAd() ? R.string.bobtail_download : R.string.bobtail_view_detail);
    }

    public String getButtonText(Context context, String configuredText) {
        return getStatusText(context, configuredText);
    }

    public boolean isDownloadAd() {
        return !TextUtils.isEmpty(downloadUrl);
    }

}
