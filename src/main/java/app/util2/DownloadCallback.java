/*
 * OkHttp callback for one download: a response is handed to FileDownloader to be written into the
 * target file's directory under its name, with the listener passed along, and failures go to the
 * listener if there is one.
 */
package app.util2;

import java.io.File;
import java.io.IOException;

import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DownloadCallback implements Callback {
    public final FileDownloader.DownloadListener listener;
    public final File targetFile;

    public DownloadCallback(
            FileDownloader.DownloadListener listener,
            File targetFile
    ) {
        this.listener = listener;
        this.targetFile = targetFile;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // Failures whose text contains "closed", matched case-sensitively, are dropped without
        // telling the listener; a null listener is also tolerated.
        if (StringsKt.contains(iOException.toString(), "closed", false))
            return;
        FileDownloader.DownloadListener downloadListener = listener;
        if (downloadListener != null)
            downloadListener.onFailure(iOException.getMessage());
    }

    @Override
    public void onResponse(
            Call call,
            Response response
    ) throws IOException {
        FileDownloader.INSTANCE.writeResponseToFile(response, targetFile.getParent(), targetFile.getName(), listener);
    }
}
