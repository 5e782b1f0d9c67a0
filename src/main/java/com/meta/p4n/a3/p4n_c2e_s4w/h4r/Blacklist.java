/*
 * Keeps a growing set of package-name strings that callers test with FullLib.is. The set is seeded
 * with fixed entries when the class loads. active loads any list cached on disk from an earlier
 * run. download fetches a fresh list at most once an hour, saves it to that same cache file and
 * then reads it into the set. Entries are only ever added and never removed, so a line dropped
 * from a later list stays blocked until the process restarts.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.h4r;

import android.content.Context;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class Blacklist {

    /**
     * Only Blacklist can add entries, because _bl_.add is private and only the enclosing class can
     * reach it; outside code can only query.
     */
    public static final _bl_<String> FullLib = new _bl_<>();

    static {
        FullLib.add("com.mediocre.commute");
        FullLib.add("com.mediocre.smashhit");
        // The add method takes varargs, so this one call adds both names.
        FullLib.add("com.mediocre.pinout"
                , "com.tencent.tmgp.xsqs"
        );
        FullLib.add("com.pdragon.aa");
        FullLib.add("com.tencent.tmgp.room4");
        FullLib.add("com.hitcents.stickmanepic");
    }

    public static void active(Context context) {
        try {
            // Reads the list left by an earlier download without touching the network; readCache
            // prints its own errors, so a missing file leaves only the built-in entries.
            readCache(getFullLibCache(context));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void download(Context context) {
        // The timestamp file gates this call, so repeated calls within an hour return at once.
        if (!isTimeToGet(context)) {
            return;
        }
        try {
            final File fullLibCache = getFullLibCache(context);
            // startSync blocks until the transfer ends. The completion callback reads the cache
            // file whatever isDone and isSuccess report, so it may read old or partly written
            // content.
            DownloaderFactory.newDownloadTaskBuilder().url("https://cdn.list-host.example/blacklist/game/fulllib/list").threadCount(1).saveFile(fullLibCache).whenComplete((isDone, isSuccess, throwable, totalDownload, cacheCleanup) -> {
                readCache(fullLibCache);
            }).build().startSync();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } finally {
                try {
                    // The timestamp is written even when the download throws, so a failing fetch
                    // is retried no sooner than an hour later instead of on every call.
                    IOUtil.writeFile(getFullLibCD(context), String.valueOf(System.currentTimeMillis()));
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
            return;
        }
        try {
            IOUtil.writeFile(getFullLibCD(context), String.valueOf(System.currentTimeMillis()));
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    private static File getFullLibCD(Context context) {
        // The result of FileUtil.preWrite is ignored here, and the file is returned either way.
        File f = new File(context.getApplicationInfo().dataDir, "files/" + "fullLib" + ".list.timestamp");
        FileUtil.preWrite(f);
        return f;
    }

    private static File getFullLibCache(Context context) {
        File file = new File(context.getApplicationInfo().dataDir, "files/" + "fullLib" + ".list");
        FileUtil.preWrite(file);
        return file;
    }

    private static boolean isTimeToGet(Context context) {
        try {
            long cd = Long.parseLong(IOUtil.readString(getFullLibCD(context)));
            // A 3,000,000 ms gap, which is under the 3,600,000 ms in one hour, returns false; a
            // gap of 3,600,001 ms falls through to true.
            if (System.currentTimeMillis() - cd <= TimeUnit.HOURS.toMillis(1)) {
                return false;
            }
        } catch (Throwable ignored) {
        }
        // An exception from reading or parsing the timestamp is swallowed and treats the fetch as
        // due.
        return true;
    }

    private static void readCache(File file) {
        try {
            List<String> configs = IOUtil.readLines(file);
            for (String config : configs) {
                // The length check runs before trim, so a line holding only spaces adds an empty
                // string.
                if (config.length() > 0) {
                    FullLib.add(config.trim());
                }
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static class _bl_<T> {

        private Set<T> blackList = new HashSet<>();

        @SuppressWarnings("unchecked")
        private void add(T... ts) {
            // Backed by a HashSet, so duplicate entries from the seed list or the cache file
            // collapse into one.
            blackList.addAll(Arrays.asList(ts));
        }

        public boolean is(T t) {
            return blackList.contains(t);
        }

    }

}
