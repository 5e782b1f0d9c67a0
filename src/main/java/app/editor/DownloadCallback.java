/*
 * Turns a file download listener into a single callback: on success it passes the file chosen at
 * construction, and on failure it passes null and logs the error.
 */
package app.editor;

import app.util2.FileDownloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;

public final class DownloadCallback
extends FileDownloader.DownloadListenerAdapter {
    public final Function1<File, Unit> onSuccess;
    public final File file;

    public DownloadCallback(Function1<? super File, Unit> function1, File file) {
        super();
        this.onSuccess = (Function1<File, Unit>) function1;
        this.file = file;
    }

    @Override
    public void onFailure(String error) {
        // The callback receives null before the failure is logged.
        this.onSuccess.invoke(null);
        String message = "下载失败 " + error;
        Object[] args = new Object[]{};
        timber.log.Timber.Forest.e(message, args);
    }

    @Override
    public void onSuccess(File file) {
        // Passes the stored file, not the one the downloader reports.
        this.onSuccess.invoke(this.file);
    }
}
