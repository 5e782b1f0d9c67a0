/*
 * Chooses the primary download directory by API level: the external fallback directory before API
 * 24, and the internal files download directory from API 24 on. DownloadPaths caches the first
 * result in a lazy.
 */
package app.download;

import android.os.Build;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PrimaryDownloadDirFactory extends Lambda implements Function0 {
    public static final PrimaryDownloadDirFactory instance = new PrimaryDownloadDirFactory();

    public PrimaryDownloadDirFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        File file;
        // Below API 24 the external app storage is preferred.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            file = (File)DownloadPaths.fallbackDownloadDirLazy.getValue();
        } else {
            file = DownloadPaths.instance.getFilesDownloadDir();
        }

        // A null directory throws here rather than being returned.
        Intrinsics.checkNotNullExpressionValue(file,
                "if (Build.VERSION.SDK_IN\u2026nalDownloadRoot\n        }");
        return file;
    }
}
