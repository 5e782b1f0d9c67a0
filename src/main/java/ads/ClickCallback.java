package ads;

/**
 * The app's handler of a download-ad click that the Bobtail SDK passes on (see DownloadClickHandler);
 * the listener tells the ad's package and URL and takes the download's progress.
 */
public interface ClickCallback {

    void onClick(DownloadStateListener listener);
}
