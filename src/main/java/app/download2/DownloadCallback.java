/*
 * Bridges a download-completion callback to a coroutine. The continuation resumes with the target
 * file on success, or with a failure whose message names the url, the file and the exit code, and
 * whose cause is the reported throwable.
 */
package app.download2;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCacheCleanup;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;

import kotlinx.coroutines.CancellableContinuation;

import java.io.File;

public final class DownloadCallback implements IDownloadComplete {
    public final CancellableContinuation<File> continuation;
    public final File file;
    public final String url;

    @Override
    public final void on(boolean isSuccess, boolean isInterrupted, Throwable throwable, long exitCode, IDownloadCacheCleanup cleanup) {
        if (isSuccess) {
            continuation.resumeWith(file);
        } else {
            // isInterrupted and cleanup are not read, so any non-success result takes this branch,
            // whether or not the download was interrupted.
            continuation.resumeWith(kotlin.ResultKt.createFailure(new Exception(new StringBuilder("Failed to download ").append(url).append(" to ").append(file).append(" with error code ").append(exitCode).toString(), throwable)));
        }
    }

    public DownloadCallback(CancellableContinuation<? super File> continuation, File file, String url) {
        this.continuation = (CancellableContinuation<File>) continuation;
        this.file = file;
        this.url = url;
    }
}
