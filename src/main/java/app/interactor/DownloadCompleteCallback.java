/*
 * Handles the end of one download. It logs the outcome, then either deletes the temporary file
 * after a failure or renames it onto the destination after a success. The url and both files are
 * fixed when the callback is built.
 */
package app.interactor;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCacheCleanup;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import kotlin.ResultKt;

import java.io.File;

public final class DownloadCompleteCallback implements IDownloadComplete {
    public final String url;
    public final File tmpFile;
    public final File destFile;

    public DownloadCompleteCallback(String url, File tmpFile, File destFile) {
        this.url = url;
        this.tmpFile = tmpFile;
        this.destFile = destFile;
    }

    // Moves the temporary file into place on success, otherwise deletes it.
    @Override // com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete
    public final void on(boolean succeeded, boolean fromCache, Throwable error, long bytes, IDownloadCacheCleanup cleanup) {
        String url = this.url;
        File tmp = this.tmpFile;
        File dest = this.destFile;
        // The argument order matches the four placeholders in the log format: success flag, url,
        // temporary file, destination.
        Object[] args = {Boolean.valueOf(succeeded), url, tmp, dest};
        timber.log.Timber.Forest.d("MWResourcePreDownload 下载完成 succeeded:%s  url:%s tmp:%s dest:%s", args);
        if (!succeeded) {
            try {
                tmp.delete();
            } catch (Throwable th) {
                // A throw from delete is wrapped into a failure value and discarded, so a failed
                // download never throws out of this callback.
                ResultKt.createFailure(th);
            }
            return;
        }
        // The rename runs on every successful report, whether or not fromCache is set.
        if (succeeded) {
            tmp.renameTo(dest);
        }
    }
}
