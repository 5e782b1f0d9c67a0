package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Removes the downloader's leftovers: temporary download files (*.meta.tmp.dl) that no download
 * of this process has touched and that are older than a week.
 */
public final class Cleanup {
    private static final String TEMP_SUFFIX = ".meta.tmp.dl";
    private static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(7);
    /**
     * When the first download of this process started; 0 until then.
     */
    private static volatile long firstStart = 0;

    private Cleanup() {
    }

    /**
     * Called as each download starts; the first call fixes the time that tells leftovers of earlier
     * runs from this run's files.
     */
    public static synchronized void startup() {
        if (firstStart == 0) firstStart = System.currentTimeMillis();
    }

    /**
     * Deletes the file when it is a stale temporary download file; other files are kept.
     */
    public static boolean clean(File file) {
        if (file == null || !file.isFile() || !file.getName().endsWith(TEMP_SUFFIX)) return false;
        long since = firstStart == 0 ? System.currentTimeMillis() : firstStart;
        if (since - file.lastModified() < MAX_AGE_MS) return false;
        return FileUtil.delete(file);
    }
}
