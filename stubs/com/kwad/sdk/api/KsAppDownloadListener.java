// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served here: the download progress listener of an app-install ad.
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
