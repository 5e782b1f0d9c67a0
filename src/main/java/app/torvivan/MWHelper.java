/*
 * Holds the file steps of an engine install. copyEntry writes one extracted zip entry into a
 * version directory and updates the matching plugin file size in the version record.
 * writeVersionFile records a version directory's name in an update pointer file.
 * dateFormat$delegate lazily builds the time-stamp format LocalVersionLoader uses for generated
 * version strings.
 */
package app.torvivan;

import app.util2.PackageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import timber.log.Timber;

public final class MWHelper {
    public static final MWHelper INSTANCE = new MWHelper();
    public static final Lazy dateFormat$delegate = PackageUtils.createLazy(DateFormatProvider.INSTANCE);

    public static final void copyEntry(final MWHelper helper, String path, final InputStream inputStream, final File file, final VersionInfo2 versionInfo) throws IOException {
        final Object[] array = new Object[0];
        Timber.Forest.d("MWHelper:: copyFile " + path, array);
        final File file2 = new File(file, path);
        if (file2.exists()) {
            file2.delete();
        }
        Timber.Forest.d("MWHelper:: copyFile " + file2);
        // The output stream is closed whether or not the copy throws, and a copy error then
        // propagates to the caller.
        final FileOutputStream fileOutputStream = new FileOutputStream(file2);
        try {
            ByteStreamsKt.copyTo(inputStream, fileOutputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
        }
        catch (final Throwable t) {
            try {
                throw t;
            }
            finally {
                CloseableKt.closeFinally(fileOutputStream, t);
            }
        }
        CloseableKt.closeFinally(fileOutputStream, null);
        // Only the first plugin's file list is read, so the record must hold at least one plugin.
        // Every entry whose name equals path gets its size replaced by the written file's length;
        // for example, a 4096-byte library overwrites a stale size with 4096.
        for (final FileSizeInfo fileSizeInfo : versionInfo.getPlugins().get(0).getFiles()) {
            Objects.requireNonNull(fileSizeInfo);
            if (Intrinsics.areEqual(fileSizeInfo.name, path)) {
                final Object[] array2 = new Object[0];
                Timber.Forest.d("MWHelper:: copyFile 'SIZE'  " + fileSizeInfo.size, array2);
                fileSizeInfo.size = file2.length();
                Timber.Forest.d("MWHelper:: copyFile 'SIZE'  " + fileSizeInfo.size);
            }
        }
    }

    public static final void writeVersionFile(final MWHelper helper, final int n, final File file, final VersionInfo2 versionInfo2) throws IOException {
        File file2;
        // n is a version code: 0 or below selects update.version, while 3 selects
        // update.3.version. The content written is the duration, which is also the version
        // directory's name.
        if (n <= 0) {
            file2 = new File(file, "update.version");
        }
        else {
            file2 = new File(file, "update." + n + ".version");
        }
        FilesKt.writeText(file2, String.valueOf(versionInfo2.getDuration()), Charsets.UTF_8);
    }

    public static final class DateFormatProvider extends Lambda implements Function0 {
        public static final DateFormatProvider INSTANCE;

        static {
            INSTANCE = new DateFormatProvider();
        }

        public DateFormatProvider() {
            super(0);
        }

        @Override
        public final SimpleDateFormat invoke() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
    }
}
