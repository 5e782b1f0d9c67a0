/*
 * Measures storage for the app and for the device. calculateTotalSize adds up the sizes of up to
 * four paths that belong to the app. getAvailableBytes and getTotalBytes query the file system
 * that holds the data directory, whose path dataDirLazy looks up once. Each method returns -1
 * instead of throwing when it has no usable input.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.meta.box.BuildConfig;

import java.io.File;
import java.util.ArrayList;

public final class StorageSpaceUtil {
    public static final StorageSpaceUtil INSTANCE = null;
    /**
     * Computed on the first getValue call and cached after that, so the path is resolved only
     * once.
     */
    public static final kotlin.Lazy dataDirLazy = kotlin.LazyKt.lazy(DataDirectoryProvider.INSTANCE);

    public static final long calculateTotalSize(Context context) {
        ArrayList<File> fileList = new ArrayList<>();
        String packageResourcePath = context.getPackageResourcePath();
        if (!(packageResourcePath == null || packageResourcePath.length() == 0)) {
            fileList.add(new File(packageResourcePath));
        }
        String dataDir = context.getApplicationInfo().dataDir;
        if (!(dataDir == null || dataDir.length() == 0)) {
            fileList.add(new File(dataDir));
        }
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            // The parent of the external cache directory is the app's own folder on external
            // storage, so its files and cache both count.
            fileList.add(externalCacheDir.getParentFile());
        }
        if ("mounted".equals(Environment.getExternalStorageState())) {
            fileList.add(new File(Environment.getExternalStorageDirectory(), "MetaApp"));
        }
        // Returns -1 only when no path was collected; paths that do not exist add nothing, so the
        // total can be 0.
        if (fileList.isEmpty()) {
            return -1;
        }
        long total = 0;
        for (File file : fileList) {
            if (file.exists()) {
                long fileSize = file.isDirectory() ? FileUtils.folderSize(file) : FileUtils.fileSize(file);
                total += fileSize;
                if (BuildConfig.LOG_DEBUG) {
                    String message = "SpaceManagementInteractor file:" + file + " size:" + fileSize + ", total:" + total;
                    timber.log.Timber.Forest.d(message, new Object[0]);
                }
            }
        }
        return total;
    }

    public static final long getAvailableBytes() {
        StatFs statFs = createStatFs((String) dataDirLazy.getValue());
        if (statFs == null) {
            return -1;
        }
        // Multiplies block size by the blocks available to apps: 4096-byte blocks with 1,000,000
        // available give 4,096,000,000 bytes.
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    public static final long getTotalBytes() {
        StatFs statFs = createStatFs((String) dataDirLazy.getValue());
        if (statFs == null) {
            return -1;
        }
        return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
    }

    public static final StatFs createStatFs(String path) {
        StatFs statFs = null;
        if (path == null || path.length() == 0) {
            return null;
        }
        // The StatFs constructor throws for a path it cannot read; that or any other exception
        // leaves statFs as null.
        try {
            statFs = new StatFs(path);
        } catch (Exception ignored) {
        }
        return statFs;
    }
}
