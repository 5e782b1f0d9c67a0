/*
 * Runnable that asks the market download manager to pause the download for the package named in a
 * URL's packageName parameter, giving this app's package as the caller.
 */
package app.banner;

import android.net.Uri;
import android.os.RemoteException;

import app.util.AppHolder;

import com.xiaomi.market.IAppDownloadManager;

public class PauseDownloadTask implements Runnable {

    public final String url;
    public final MarketManager marketManager;
    public final IAppDownloadManager downloadManager;

    public PauseDownloadTask(MarketManager manager, IAppDownloadManager iAppDownloadManager, String url) {
        this.marketManager = manager;
        this.downloadManager = iAppDownloadManager;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // A missing parameter passes null and an opaque URL passes "". RemoteException is
            // swallowed, so failures are not reported.
            downloadManager.pause(MarketManager.getQueryParam(marketManager, Uri.parse(url), "packageName"), AppHolder.getContext().getPackageName());
        } catch (RemoteException e) {
        }
    }

}
