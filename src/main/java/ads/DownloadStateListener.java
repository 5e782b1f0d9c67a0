/*
 * Download state queries and progress callbacks that DownloadClickHandler forwards to the SDK's
 * listener.
 */
package ads;

public interface DownloadStateListener {
    int getAdType();

    String getDownloadPkg();

    String getDownloadUrl();

    boolean isAdPageClosed();

    boolean isLaterStart();

    void onDownloadFinish(String str, boolean z);

    void onDownloadProgress(String str, int i);
}
