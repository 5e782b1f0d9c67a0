/*
 * Bridges the Bobtail SDK's click callback to the app's ClickCallback. postClick stores the SDK's
 * download listener, logs its package and URL, and hands this handler to the parent callback. The
 * DownloadStateListener methods then forward queries and progress to the stored listener, so they
 * carry SDK data only after a postClick. Before that, or when the SDK passed null, getters return
 * -1, null or false and callbacks are dropped.
 */
package ads;

import com.meta.android.bobtail.ads.api.listener.InternalClickCallback;
import com.meta.android.bobtail.ads.api.listener.InternalDownloadListener;

public final class DownloadClickHandler implements InternalClickCallback, DownloadStateListener {
    public final ClickCallback parentCallback;

    /**
     * Replaced on every postClick, so the handler always reports on the most recent click's
     * download.
     */
    public InternalDownloadListener listener = null;

    public DownloadClickHandler(ClickCallback callback) {
        this.parentCallback = callback;
    }

    @Override // com.meta.android.bobtail.ads.api.listener.InternalClickCallback
    public final void postClick(InternalDownloadListener downloadListener) {
        // The listener is stored before the parent is notified, so the parent can read download
        // details from this handler inside onClick.
        this.listener = downloadListener;
        Object[] objArr = new Object[0];
        timber.log.Timber.Forest.d("postClick: " + (downloadListener != null ? downloadListener.getDownloadPkg() : null) + ", " + (downloadListener != null ? downloadListener.getDownloadUrl() : null), objArr);
        ClickCallback callback = this.parentCallback;
        if (callback != null) {
            callback.onClick(this);
        }
    }

    @Override // ads.DownloadStateListener
    public final int getAdType() {
        InternalDownloadListener current = this.listener;
        if (current != null) {
            return current.getAdType();
        }
        // -1 marks that no download listener is attached.
        return -1;
    }

    @Override // ads.DownloadStateListener
    public final String getDownloadPkg() {
        InternalDownloadListener current = this.listener;
        if (current != null) {
            return current.getDownloadPkg();
        }
        return null;
    }

    @Override // ads.DownloadStateListener
    public final String getDownloadUrl() {
        InternalDownloadListener current = this.listener;
        if (current != null) {
            return current.getDownloadUrl();
        }
        return null;
    }

    @Override // ads.DownloadStateListener
    public final boolean isAdPageClosed() {
        InternalDownloadListener current = this.listener;
        if (current != null) {
            return current.isAdPageClosed();
        }
        return false;
    }

    @Override // ads.DownloadStateListener
    public final boolean isLaterStart() {
        InternalDownloadListener current = this.listener;
        if (current != null) {
            return current.isLaterStart();
        }
        return false;
    }

    @Override // ads.DownloadStateListener
    public final void onDownloadFinish(String str, boolean z) {
        InternalDownloadListener current = this.listener;
        // Without a listener, the finish notification is discarded, not queued.
        if (current != null) {
            current.onDownloadFinish(str, z);
        }
    }

    @Override // ads.DownloadStateListener
    public final void onDownloadProgress(String str, int i) {
        InternalDownloadListener current = this.listener;
        if (current != null) {
            current.onDownloadProgress(str, i);
        }
    }
}
