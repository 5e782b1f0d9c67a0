/*
 * Supplies <app internal files dir>/download as the lazy value behind
 * DownloadPaths.getFilesDownloadDir; it only builds the path and does not create the directory.
 */
package app.download;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilesDownloadDirFactory extends Lambda implements Function0 {
    public static final FilesDownloadDirFactory instance;

    public FilesDownloadDirFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new File(DownloadPaths.application.getFilesDir(), "download");
    }

    static {
        instance = new FilesDownloadDirFactory();
    }
}
