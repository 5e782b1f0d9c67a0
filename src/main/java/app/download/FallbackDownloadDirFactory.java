/*
 * Supplies the external app-specific "download" directory, falling back to the internal files
 * download directory when external storage is unavailable.
 */
package app.download;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackDownloadDirFactory extends Lambda implements Function0 {
    public static final FallbackDownloadDirFactory instance = new FallbackDownloadDirFactory();

    public FallbackDownloadDirFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        File file = DownloadPaths.application.getExternalFilesDir("download");
        File result = file;
        // getExternalFilesDir returns null when shared storage is not available.
        if (file == null) {
            result = DownloadPaths.instance.getFilesDownloadDir();
        }

        return result;
    }
}
